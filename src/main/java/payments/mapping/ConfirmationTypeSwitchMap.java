/*
 * Fills a public int array, sized to the count of ConfirmationType constants, once during class
 * initialization. Each try block writes one fixed slot with case numbers 1 to 11. Slots never
 * written, such as 0, 10 to 18 and 20 to 32, stay 0.
 */
package payments.mapping;

import payment.sheet.data.VariantHolder;

import confirmation.ConfirmationType;

public abstract class ConfirmationTypeSwitchMap {
    public static final int[] confirmationTypeOrdinals;

    // Maps enum ordinals to switch case numbers.
    static {
        int[] ordinals = new int[ConfirmationType.values().length];
        // If reading the field throws NoSuchFieldError, this slot keeps 0 and the next block still
        // runs.
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[1] = 1; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[2] = 2; } catch (NoSuchFieldError ignored) {}
        // Case numbers do not follow slot order: slot 4 gets 3 and slot 3 gets 4.
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[4] = 3; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[3] = 4; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[5] = 5; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[6] = 6; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[7] = 7; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[8] = 8; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[9] = 9; } catch (NoSuchFieldError ignored) {}
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[19] = 10; } catch (NoSuchFieldError ignored) {}
        // Writing slot 33 needs at least 34 constants; only NoSuchFieldError is caught here, so an
        // ArrayIndexOutOfBoundsException would propagate.
        try { VariantHolder holder = ConfirmationType.variantHolder; ordinals[33] = 11; } catch (NoSuchFieldError ignored) {}
        confirmationTypeOrdinals = ordinals;
    }
}
