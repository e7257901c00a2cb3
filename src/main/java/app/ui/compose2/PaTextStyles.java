package app.ui.compose2;

import Y.I2_2;

import app.util.u0_2;

/**
 * Static finals may be assigned in a block placed above their declarations. They must not be read
 * there before assignment.
 */
public abstract class PaTextStyles {

    static {
        // Each style takes a size and a line height from u0_2.C. Most pairs keep a 2:3 ratio, for
        // example 16/24, 14/21 and 34/51. 20/26 and 22/28 are exceptions.
        long m16 = u0_2.C(16);
        long m24 = u0_2.C(24);
        U0.r fontFamily = PaFontFamily.fontFamily;
        headline = new P0.w_2(0L, m16, U0.z_2.C, fontFamily, 0L, 0, m24, null, 16646105);

        long m14 = u0_2.C(14);
        long m21 = u0_2.C(21);
        bodyLight = new P0.w_2(0L, m14, U0.z_2.B, fontFamily, 0L, 0, m21, null, 16646105);

        long m12 = u0_2.C(12);
        long m18 = u0_2.C(18);
        caption = new P0.w_2(0L, m12, U0.z_2.C, fontFamily, 0L, 0, m18, null, 16646105);

        long m142 = u0_2.C(14);
        long m21b = u0_2.C(21);
        subtitle = new P0.w_2(0L, m142, U0.z_2.C, fontFamily, 0L, 0, m21b, null, 16646105);

        long m34 = u0_2.C(34);
        long m51 = u0_2.C(51);
        U0.z_2 w700 = new U0.z_2(700);
        displayLarge = new P0.w_2(0L, m34, w700, fontFamily, 0L, 3, m51, null, 16613337);

        long m242 = u0_2.C(24);
        long m36 = u0_2.C(36);
        U0.z_2 w7002 = new U0.z_2(700);
        largeBody = new P0.w_2(0L, m242, w7002, fontFamily, 0L, 0, m36, null, 16646105);

        long m202 = u0_2.C(20);
        long m26 = u0_2.C(26);
        actionBody = new P0.w_2(0L, m202, U0.z_2.C, fontFamily, 0L, 3, m26, null, 16613337);

        long m18b = u0_2.C(18);
        long m27 = u0_2.C(27);
        body = new P0.w_2(0L, m18b, U0.z_2.C, fontFamily, 0L, 0, m27, null, 16646105);

        long m16b = u0_2.C(16);
        long m24b = u0_2.C(24);
        smallBody = new P0.w_2(0L, m16b, U0.z_2.B, fontFamily, 0L, 0, m24b, null, 16646105);

        long m18c = u0_2.C(18);
        long m27b = u0_2.C(27);
        bodyStrong = new P0.w_2(0L, m18c, U0.z_2.D, fontFamily, 0L, 2, m27b, null, 16613337);

        long m122 = u0_2.C(12);
        // small and some local styles pass 0L for line height and use a different trailing int.
        small = new P0.w_2(0L, m122, U0.z_2.B, fontFamily, 0L, 0, 0L, null, 16777177);

        long m142b = u0_2.C(14);
        long m24c = u0_2.C(24);
        // These styles are locals and can be reached only through typography.
        P0.w_2 paragraphRegular = new P0.w_2(0L, m142b, U0.z_2.I, fontFamily, 0L, 0, m24c, null, 16646105);

        long m142c = u0_2.C(14);
        long m24d = u0_2.C(24);
        P0.w_2 paragraphRegular2 = new P0.w_2(0L, m142c, U0.z_2.I, fontFamily, 0L, 0, m24d, null, 16646105);

        long m142d = u0_2.C(14);
        long m24e = u0_2.C(24);
        P0.w_2 paragraphRegular3 = new P0.w_2(0L, m142d, U0.z_2.J, fontFamily, 0L, 0, m24e, null, 16646105);

        long m22 = u0_2.C(22);
        long m28 = u0_2.C(28);
        long m02 = u0_2.C(0);
        // headingBold is the only style that passes u0_2.C(0) in the fifth argument instead of 0L.
        P0.w_2 headingBold = new P0.w_2(0L, m22, U0.z_2.K, fontFamily, m02, 0, m28, null, 16645977);

        long m162 = u0_2.C(16);
        P0.w_2 sectionHeading = new P0.w_2(0L, m162, U0.z_2.K, fontFamily, 0L, 0, 0L, null, 16777177);

        long m163 = u0_2.C(16);
        P0.w_2 result = new P0.w_2(0L, m163, U0.z_2.J, fontFamily, 0L, 0, 0L, null, 16777177);

        long m143 = u0_2.C(14);
        long m244 = u0_2.C(24);
        P0.w_2 detailLabel = new P0.w_2(0L, m143, U0.z_2.K, fontFamily, 0L, 0, m244, null, 16646105);

        long m122b = u0_2.C(12);
        long m245 = u0_2.C(24);
        P0.w_2 metaDataRegular = new P0.w_2(0L, m122b, U0.z_2.I, fontFamily, 0L, 0, m245, null, 16646105);

        long m122c = u0_2.C(12);
        long m246 = u0_2.C(24);
        P0.w_2 metaDataSmall = new P0.w_2(0L, m122c, U0.z_2.J, fontFamily, 0L, 0, m246, null, 16646105);

        long m302 = u0_2.C(30);
        P0.w_2 display = new P0.w_2(0L, m302, U0.z_2.L, fontFamily, 0L, 0, 0L, null, 16777177);

        // The arguments are positional. paragraphRegular3 (weight J) comes before
        // paragraphRegular2 (weight I), so swapping them changes which slot gets which weight.
        typography = new I2_2(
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

    public static final P0.w_2 headline;
    public static final P0.w_2 bodyLight;
    public static final P0.w_2 caption;
    public static final P0.w_2 subtitle;
    public static final P0.w_2 displayLarge;
    public static final P0.w_2 largeBody;
    public static final P0.w_2 actionBody;
    public static final P0.w_2 body;
    public static final P0.w_2 smallBody;
    public static final P0.w_2 bodyStrong;
    public static final P0.w_2 small;
    public static final I2_2 typography;
}
