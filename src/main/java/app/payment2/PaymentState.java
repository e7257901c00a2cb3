/*
 * Abstract base class with no members.
 */
package app.payment2;

public abstract class PaymentState {
}
