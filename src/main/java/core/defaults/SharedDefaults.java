/*
 * Holds one PaymentDataParser, built with argument 1 at class load and shared.
 */
package core.defaults;

import app.payment.parsing.PaymentDataParser;

public abstract class SharedDefaults {
    public static final PaymentDataParser sharedInstance = new PaymentDataParser(1);
}
