package app.checkout;

import app.model.OrderType;

/**
 * Maps OrderType ordinals to switch cases (PickUp 1, EatIn 2, Delivery 3, the checkout's order-type branches). Any other ordinal stays 0, which selects the
 * default branch.
 */
public abstract class EntryStateSwitchMaps {
    public static final int[] $SwitchMap$app$entry$CheckoutEntryState;

    static {
        int[] iArr = new int[OrderType.values().length];
        try {
            OrderType.Companion companion = OrderType.Companion;
            // Ordinal 1 (PickUp) maps to 1, ordinal 0 (EatIn) to 2, and ordinal 2 (Delivery) to 3.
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
        $SwitchMap$app$entry$CheckoutEntryState = iArr;
    }
}
