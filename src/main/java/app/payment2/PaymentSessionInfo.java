/*
 * Read-only view of a payment session: client secret, next action, type, config and payment
 * intent.
 */
package app.payment2;

import app.parcel3.ParcelInfo;
import payment.model.AuthenticatorSelection;
import payment.model.BacsDebitOptions;

public interface PaymentSessionInfo {
    String getClientSecret();

    BacsDebitOptions getNextAction();

    String getType();

    ParcelInfo getConfig();

    AuthenticatorSelection getPaymentIntent();
}
