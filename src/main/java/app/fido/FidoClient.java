/*
 * Play services API client for the FIDO2 API; it adds nothing to ApiClient besides the shared API
 * description.
 */
package app.fido;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import gmsapi.ApiSpec;

import gmsbuilders.ClientBuilder;

import gmsclient.ApiClient;
import gmsclient.ApiOptions;
import gmsclient.ClientSettings;

public final class FidoClient extends ApiClient {
    /**
     * Built once in the static initializer from a client builder and client key, and shared by
     * every instance.
     */
    public static final ApiSpec fidoApi;

    static {
        androidx.credentials.playservices.controllers.BeginSignIn.b_2 clientKey = new androidx.credentials.playservices.controllers.BeginSignIn.b_2();
        ClientBuilder clientBuilder = new ClientBuilder(2);
        fidoApi = new ApiSpec("Fido.FIDO2_API", clientBuilder, clientKey);
    }

    public FidoClient(Context context, HiddenActivity hiddenActivity, ApiSpec api, ApiOptions options, ClientSettings settings) {
        super(context, hiddenActivity, api, options, settings);
    }
}
