/*
 * Builds the shared text styles once, when the class loads, all in PaFontFamily's font family, and
 * packs ten of them into the material3 Typography that SwitchRow.applyTheme passes on with its
 * colour scheme. Each style comes from TextStyleFactory.w_2 with a weight and size values produced
 * by u0_2.C. The public fields hold the named styles. Locals exist only to feed the Typography,
 * and the aliases at the bottom point to existing instances instead of building new ones.
 */
package app.ui.compose2;

import Y.TypographyFactory;
import P0.TextStyleFactory;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.Typography;

import app.util.u0_2;

public abstract class PaTextStyles {

    static {
        long m16 = u0_2.C(16);
        long m24 = u0_2.C(24);
        // Reading PaFontFamily.fontFamily runs that class's static initializer first, so the
        // family is already built when it is used here.
        FontFamily fontFamily = PaFontFamily.fontFamily;
        // Most styles pass two u0_2.C values in a 2:3 ratio, such as 16/24, 14/21, 12/18 or 34/51.
        // The trailing int follows the arguments given: 16646105 with a second value, 16777177
        // when that value is 0L, and 16613337 when the int before it is non-zero. Change it
        // together with them.
        headline = TextStyleFactory.w_2(0L, m16, FontWeight.Companion.getW500(), fontFamily, 0L, 0, m24, null, 16646105);

        long m14 = u0_2.C(14);
        long m21 = u0_2.C(21);
        bodyLight = TextStyleFactory.w_2(0L, m14, FontWeight.Companion.getW400(), fontFamily, 0L, 0, m21, null, 16646105);

        long m12 = u0_2.C(12);
        long m18 = u0_2.C(18);
        caption = TextStyleFactory.w_2(0L, m12, FontWeight.Companion.getW500(), fontFamily, 0L, 0, m18, null, 16646105);

        long m142 = u0_2.C(14);
        long m21b = u0_2.C(21);
        subtitle = TextStyleFactory.w_2(0L, m142, FontWeight.Companion.getW500(), fontFamily, 0L, 0, m21b, null, 16646105);

        long m34 = u0_2.C(34);
        long m51 = u0_2.C(51);
        FontWeight w700 = new FontWeight(700);
        // displayLarge and largeBody build FontWeight(700) directly rather than using a Companion
        // constant; actionBody's 20/26 pair departs from the 2:3 ratio.
        displayLarge = TextStyleFactory.w_2(0L, m34, w700, fontFamily, 0L, 3, m51, null, 16613337);

        long m242 = u0_2.C(24);
        long m36 = u0_2.C(36);
        FontWeight w7002 = new FontWeight(700);
        largeBody = TextStyleFactory.w_2(0L, m242, w7002, fontFamily, 0L, 0, m36, null, 16646105);

        long m202 = u0_2.C(20);
        long m26 = u0_2.C(26);
        actionBody = TextStyleFactory.w_2(0L, m202, FontWeight.Companion.getW500(), fontFamily, 0L, 3, m26, null, 16613337);

        long m18b = u0_2.C(18);
        long m27 = u0_2.C(27);
        body = TextStyleFactory.w_2(0L, m18b, FontWeight.Companion.getW500(), fontFamily, 0L, 0, m27, null, 16646105);

        long m16b = u0_2.C(16);
        long m24b = u0_2.C(24);
        smallBody = TextStyleFactory.w_2(0L, m16b, FontWeight.Companion.getW400(), fontFamily, 0L, 0, m24b, null, 16646105);

        long m18c = u0_2.C(18);
        long m27b = u0_2.C(27);
        bodyStrong = TextStyleFactory.w_2(0L, m18c, FontWeight.Companion.getW600(), fontFamily, 0L, 2, m27b, null, 16613337);

        long m122 = u0_2.C(12);
        // small passes 0L for its second size value, so only the 12 value is set, and the trailing
        // int switches to 16777177.
        small = TextStyleFactory.w_2(0L, m122, FontWeight.Companion.getW400(), fontFamily, 0L, 0, 0L, null, 16777177);

        long m142b = u0_2.C(14);
        long m24c = u0_2.C(24);
        // paragraphRegular and paragraphRegular2 are built from identical arguments but are
        // separate objects, passed at different positions to the Typography factory.
        TextStyle paragraphRegular = TextStyleFactory.w_2(0L, m142b, FontWeight.Companion.getNormal(), fontFamily, 0L, 0, m24c, null, 16646105);

        long m142c = u0_2.C(14);
        long m24d = u0_2.C(24);
        TextStyle paragraphRegular2 = TextStyleFactory.w_2(0L, m142c, FontWeight.Companion.getNormal(), fontFamily, 0L, 0, m24d, null, 16646105);

        long m142d = u0_2.C(14);
        long m24e = u0_2.C(24);
        TextStyle paragraphRegular3 = TextStyleFactory.w_2(0L, m142d, FontWeight.Companion.getMedium(), fontFamily, 0L, 0, m24e, null, 16646105);

        long m22 = u0_2.C(22);
        long m28 = u0_2.C(28);
        long m02 = u0_2.C(0);
        // headingBold is the only style that passes u0_2.C(0) in the fifth position, and its
        // trailing int is 16645977.
        TextStyle headingBold = TextStyleFactory.w_2(0L, m22, FontWeight.Companion.getSemiBold(), fontFamily, m02, 0, m28, null, 16645977);

        long m162 = u0_2.C(16);
        TextStyle sectionHeading = TextStyleFactory.w_2(0L, m162, FontWeight.Companion.getSemiBold(), fontFamily, 0L, 0, 0L, null, 16777177);

        long m163 = u0_2.C(16);
        TextStyle result = TextStyleFactory.w_2(0L, m163, FontWeight.Companion.getMedium(), fontFamily, 0L, 0, 0L, null, 16777177);

        long m143 = u0_2.C(14);
        long m244 = u0_2.C(24);
        TextStyle detailLabel = TextStyleFactory.w_2(0L, m143, FontWeight.Companion.getSemiBold(), fontFamily, 0L, 0, m244, null, 16646105);

        long m122b = u0_2.C(12);
        long m245 = u0_2.C(24);
        TextStyle metaDataRegular = TextStyleFactory.w_2(0L, m122b, FontWeight.Companion.getNormal(), fontFamily, 0L, 0, m245, null, 16646105);

        long m122c = u0_2.C(12);
        long m246 = u0_2.C(24);
        TextStyle metaDataSmall = TextStyleFactory.w_2(0L, m122c, FontWeight.Companion.getMedium(), fontFamily, 0L, 0, m246, null, 16646105);

        long m302 = u0_2.C(30);
        TextStyle display = TextStyleFactory.w_2(0L, m302, FontWeight.Companion.getBold(), fontFamily, 0L, 0, 0L, null, 16777177);

        // Order matters: each position is a distinct argument of TypographyFactory.I2_2, followed
        // by the fixed int 55, so swapping two lines moves a style to a different role.
        typography = TypographyFactory.I2_2(
                display,
                headingBold,
                sectionHeading,
                result,
                paragraphRegular,
                paragraphRegular3,
                paragraphRegular2,
                detailLabel,
                metaDataSmall,
                metaDataRegular,
                55
        );
    }

    public static final TextStyle headline;
    public static final TextStyle bodyLight;
    public static final TextStyle caption;
    public static final TextStyle subtitle;
    public static final TextStyle displayLarge;
    public static final TextStyle largeBody;
    public static final TextStyle actionBody;
    public static final TextStyle body;
    public static final TextStyle smallBody;
    public static final TextStyle bodyStrong;
    public static final TextStyle small;
    public static final Typography typography;

    /** The style of form labels, hints and input text (TextFieldKt). */
    public static final TextStyle Label = smallBody;
    /**
     * Static initializers run from top to bottom, so the static block above has already assigned
     * every source field when these aliases copy its reference; labelStyle is the same object as
     * small.
     */
    public static final TextStyle labelStyle = small;
    /** A filled button's label (18sp semi-bold, as bodyStrong). */
    public static final TextStyle buttonText = bodyStrong;

    /** The style of a section's heading (16sp medium, as headline). */
    public static final TextStyle sectionTitle = headline;

    /** The order receipt's row styles: a line (light body) and the total (strong body). */
    public static final TextStyle bodyLight2 = bodyLight;
    public static final TextStyle bodyBold2 = bodyStrong;
}
