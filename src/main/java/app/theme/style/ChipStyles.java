/*
 * Builds two LinkColors presets from ColorPalette once, at class initialisation. Both share the
 * same first four palette colors and differ only in the fifth argument: primaryStyle takes a
 * Colors set from b0_2.d, secondaryStyle one from b0_2.c built from different palette entries.
 */
package app.theme.style;

import androidx.compose.material.Colors;
import S.b0_2;

public abstract class ChipStyles {
    public static final LinkColors primaryStyle;
    public static final LinkColors secondaryStyle;

    static {
        primaryStyle = LinkColors.of(ColorPalette.tertiaryColor, ColorPalette.secondaryColor, ColorPalette.backgroundColor, ColorPalette.surfaceColor, b0_2.d(ColorPalette.primaryColor, ColorPalette.highlightColor, ColorPalette.accentColor, ColorPalette.accentColor, 0L, ColorPalette.errorColor, ColorPalette.onPrimaryColor, 0L, 3658));
        Colors secondaryColors = b0_2.c(ColorPalette.primaryColor, ColorPalette.overlayColor, ColorPalette.borderColor, ColorPalette.borderColor, 0L, ColorPalette.selectedColor, ColorPalette.disabledColor, 0L, 3658);
        secondaryStyle = LinkColors.of(ColorPalette.tertiaryColor, ColorPalette.secondaryColor, ColorPalette.backgroundColor, ColorPalette.surfaceColor, secondaryColors);
    }
}
