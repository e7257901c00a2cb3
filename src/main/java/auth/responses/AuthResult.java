/*
 * Abstract Parcelable type whose subclasses supply an attestation selection and a client data
 * request.
 */
package auth.responses;

import credentials.AuthenticatorSelection;
import credentials.CredentialRequest;

import android.os.Parcelable;

public abstract class AuthResult implements Parcelable {
    public abstract AuthenticatorSelection getAttestation();

    public abstract CredentialRequest getClientData();
}
