package app.checkout;

import app.common.EntryStateCompanion;
import app.entry.CheckoutEntryState;

/**
 * Maps CheckoutEntryState ordinals to switch cases. Any other ordinal stays 0, which selects the
 * default branch.
 */
public abstract class EntryStateSwitchMaps {
    public static final int[] $SwitchMap$app$entry$CheckoutEntryState;

    static {
        int[] iArr = new int[CheckoutEntryState.values().length];
        try {
            EntryStateCompanion companion = CheckoutEntryState.Companion;
            // Ordinal 1 maps to 1, ordinal 0 to 2, and ordinal 2 to 3.
            iArr[1] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            EntryStateCompanion companion = CheckoutEntryState.Companion;
            iArr[0] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            EntryStateCompanion companion = CheckoutEntryState.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError e1) {
        }
        $SwitchMap$app$entry$CheckoutEntryState = iArr;
    }
}
