/*
 * Defines the app's color constants once in a static block, most built by Q_2.d from a long or
 * Q_2.c from an int, with accentColor taken from u_2.e instead. Each field is read by ChipStyles.
 */
package app.theme.style;

import s0.Q_2;
import s0.u_2;

public abstract class ColorPalette {
    public static final long accentColor;
    public static final long backgroundColor;
    public static final long borderColor;
    public static final long disabledColor;
    public static final long errorColor;
    public static final long highlightColor;
    public static final long onPrimaryColor;
    public static final long overlayColor;
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long selectedColor;
    public static final long surfaceColor;
    public static final long tertiaryColor;

    static {
        primaryColor = Q_2.d(4278244975L);
        secondaryColor = Q_2.d(4278231893L);
        tertiaryColor = Q_2.d(4278263311L);
        backgroundColor = Q_2.d(4294913868L);
        surfaceColor = Q_2.c(788432801);
        errorColor = Q_2.d(4281348413L);
        onPrimaryColor = Q_2.d(4285166467L);
        int unusedColorField = u_2.k;
        accentColor = u_2.e;
        highlightColor = Q_2.d(4294375674L);
        // selectedColor reuses accentColor, so this assignment must stay below accentColor's;
        // reading a static final before it is assigned does not compile.
        selectedColor = accentColor;
        disabledColor = Q_2.d(2582375413L);
        borderColor = Q_2.d(4280032286L);
        overlayColor = Q_2.c(863533184);
    }
}
