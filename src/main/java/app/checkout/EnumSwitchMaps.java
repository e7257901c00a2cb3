/*
 * Builds, once when the class loads, a table that turns an OrderType ordinal into a small case
 * number for a switch. A switch on the order type can then use dense labels, and ordinals that are
 * left unset select the default branch.
 */
package app.checkout;

import app.model.OrderType;
import app.model2.SessionType;
import summary.CheckoutField;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$entry$CheckoutEntryState;

    static {
        // The table is sized by the count of OrderType constants. Each entry starts at 0, and only
        // indexes 0 to 2 are assigned.
        int[] iArr = new int[OrderType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            OrderType.Companion companion = OrderType.Companion;
            iArr[0] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            OrderType.Companion companion = OrderType.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError e1) {
        }
        // The resulting lookup is: ordinal 0 gives 2, ordinal 1 gives 1, ordinal 2 gives 3, and
        // any further ordinal gives 0.
        $SwitchMap$app$entry$CheckoutEntryState = iArr;
        int[] iArr2 = new int[CheckoutField.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            CheckoutField field = CheckoutField.Phone;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            CheckoutField field = CheckoutField.Phone;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e1) {
        }
        try {
            CheckoutField field = CheckoutField.Phone;
            iArr2[3] = 4;
        } catch (NoSuchFieldError e1) {
        }
        try {
            CheckoutField field = CheckoutField.Phone;
            iArr2[4] = 5;
        } catch (NoSuchFieldError e1) {
        }
        int[] iArr3 = new int[SessionType.values().length];
        try {
            iArr3[1] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            SessionType type = SessionType.Na;
            iArr3[0] = 2;
        } catch (NoSuchFieldError e1) {
        }
    }
}
