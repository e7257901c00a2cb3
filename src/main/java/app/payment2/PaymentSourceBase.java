/*
 * Abstract PaymentSource base that adds no members.
 */
package app.payment2;

public abstract class PaymentSourceBase implements PaymentSource {
}
