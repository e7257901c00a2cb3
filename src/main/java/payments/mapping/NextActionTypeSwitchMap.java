/*
 * Fills a public int array, sized to the count of StripeIntent.NextActionType constants, once
 * during class initialization. The blocks assign slots 0 to 12 the case numbers 1 to 13, one each.
 * Any slot past 12 stays 0.
 */
package payments.mapping;

import payment.sheet.data.VariantHolder;

import com.stripe.android.model.StripeIntent;

public abstract class NextActionTypeSwitchMap {
    public static final int[] nextActionTypeOrdinals;

    // Maps enum ordinals to switch case numbers.
    static {
        int[] ordinals = new int[StripeIntent.NextActionType.values().length];
        // If reading the field throws NoSuchFieldError, this slot keeps 0 and later blocks still
        // run.
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[2] = 1; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[9] = 2; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[10] = 3; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[11] = 4; } catch (NoSuchFieldError ignored) {}
        // Slots 2, 9, 10 and 11 already took cases 1 to 4, so slot 0 gets 5 and slot 1 gets 6;
        // case numbers do not rise with the ordinal.
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[0] = 5; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[1] = 6; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[3] = 7; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[4] = 8; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[5] = 9; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[6] = 10; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[7] = 11; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[8] = 12; } catch (NoSuchFieldError ignored) {}
        // Slot 12 needs at least 13 constants, because an out-of-range index is not caught by
        // these blocks.
        try { VariantHolder holder = StripeIntent.NextActionType.x; ordinals[12] = 13; } catch (NoSuchFieldError ignored) {}
        nextActionTypeOrdinals = ordinals;
    }
}
