/*
 * Builds one of four objects on each get() call, picked by factoryKind: a BytesWithNames, an
 * items.ItemProvider, a PaymentLauncher, or a CheckoutModule for any other kind. The four provider
 * fields are the inputs and are read inside get(), so every call constructs a new object. The
 * first two constructors fix the kind at 0 and 1, and the five-argument one takes it directly. The
 * casts in get() only succeed when the runtime provider types match the chosen kind; otherwise
 * get() throws ClassCastException.
 */
package app.auth.link;

import auth.responses.AdjustItemAmountContinuation;
import auth.responses.AvailabilityDaoImpl;
import auth.responses.CredentialOptions;

import app.checkout3.CheckoutModule;
import app.payment2.PaymentLauncher;

import pay.ChildPlacement;

import payment.sheet.data.VariantHolder;

import pay2.FactoryProvider;
import pay2.ProviderHolder;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModuleProvider implements Ch.g_2 {

    public final int factoryKind;

    public final Ch.g_2 secondaryProvider;
    public final Gh.a_2 tertiaryProvider;
    public final Ch.g_2 primaryProvider;
    public final Ch.g_2 quaternaryProvider;

    /**
     * Kind 0 constructor: case 0 casts secondaryProvider back to Ch.d_2 and quaternaryProvider
     * back to FactoryProvider, so these parameter types must be kept.
     */
    public ModuleProvider(
            Ch.d_2 secondaryProvider,
            Gh.a_2 tertiaryProvider,
            Ch.g_2 primaryProvider,
            FactoryProvider quaternaryProvider
    ) {
        this.factoryKind = 0;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    /**
     * Kind 1 constructor; the parameter order differs from the field order, and secondaryProvider
     * comes last.
     */
    public ModuleProvider(
            Ch.g_2 primaryProvider,
            Ch.g_2 tertiaryProvider,
            Ch.g_2 quaternaryProvider,
            Ch.d_2 secondaryProvider
    ) {
        this.factoryKind = 1;
        this.primaryProvider = primaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ModuleProvider(
            Ch.g_2 primaryProvider,
            Ch.g_2 secondaryProvider,
            Ch.g_2 tertiaryProvider,
            Ch.g_2 quaternaryProvider,
            int kind
    ) {
        this.factoryKind = kind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    @Override
    public final Object get() {
        switch (factoryKind) {
            case 0: {
                // Unlike the other three inputs, the options are read from the a field of the
                // Ch.d_2 and not through get().
                CredentialOptions options = (CredentialOptions) ((Ch.d_2) secondaryProvider).a;
                auth.requests.OtpTimerRequest request = (auth.requests.OtpTimerRequest) tertiaryProvider.get();
                storage.CacheStore cache = (storage.CacheStore) primaryProvider.get();
                FactoryProvider verifier = (FactoryProvider) quaternaryProvider;
                ProviderHolder factory = (ProviderHolder) verifier.get();
                return new BytesWithNames(options, request, cache, factory);
            }

            case 1: {
                ChildPlacement collection = (ChildPlacement) primaryProvider.get();
                // Unboxing throws NullPointerException if this provider yields null.
                boolean isFlaggedAsSecondary = ((Boolean) ((Ch.g_2) tertiaryProvider).get()).booleanValue();
                Function0 element = (Function0) quaternaryProvider.get();
                Set set = (Set) ((Ch.d_2) secondaryProvider).a;
                return new items.ItemProvider(collection, isFlaggedAsSecondary, element, set);
            }

            case 2: {
                Context context = (Context) primaryProvider.get();
                keys.ParsedKeyException keyProvider = (keys.ParsedKeyException) secondaryProvider.get();
                // Wallet checking is always passed as false, whatever the providers return.
                boolean checkForWallets = Boolean.FALSE;
                Function0 businessNameProvider = (Function0) ((Ch.g_2) tertiaryProvider).get();
                Function0 compositeKeyProvider = (Function0) ((AdjustItemAmountContinuation) quaternaryProvider).get();
                return new PaymentLauncher(context, keyProvider, checkForWallets, businessNameProvider, compositeKeyProvider);
            }

            // Every kind other than 0, 1 and 2 lands here. The converter is the shared
            // DefaultConverter.INSTANCE, while each call creates a new VariantHolder(0). Three of
            // the providers are cast to concrete provider classes before get(), so any other
            // provider types fail with ClassCastException.
            default: {
                Function0 configProvider = (Function0) primaryProvider.get();
                Function1 callback = (Function1) ((FactoryProvider) secondaryProvider).get();
                api.ApiClient delegate = (api.ApiClient) ((AvailabilityDaoImpl) tertiaryProvider).get();
                converter.DefaultConverter apiClientProvider = converter.DefaultConverter.INSTANCE;
                VariantHolder holderProvider = new VariantHolder(0);
                ProviderHolder shimProvider = (ProviderHolder) ((providers.SecondaryProvider) quaternaryProvider).get();
                return new CheckoutModule(configProvider, callback, delegate, apiClientProvider, holderProvider, shimProvider);
            }
        }
    }
}
