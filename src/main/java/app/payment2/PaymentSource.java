/*
 * Interface for any object that can supply an ActivityRetainedCImpl source.
 */
package app.payment2;

import app.checkout.ActivityRetainedCImpl;

public interface PaymentSource {
    ActivityRetainedCImpl getSource();
}
