package app.theme.style;

import P0.w_2;

import S.q3_2;

import U0.l;
import U0.o_2;
import U0.z_2;

import app.util.u0_2;

public abstract class TextStyles {
    public static final q3_2 textStyles;

    static {
        l fontFamily = o_2.e;
        z_2 titleWeight = z_2.K;
        // Each style pairs a size with a line height: headline 24 over 32; title, body and label
        // 16 over 24; bodySmall 14 over 20; caption 12 over 18.
        w_2 headline = new w_2(0L, u0_2.C(24), titleWeight, null, fontFamily, null, 0L, null, null, u0_2.C(32), 16646105);
        w_2 title = new w_2(0L, u0_2.C(16), titleWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        z_2 bodyWeight = z_2.I;
        w_2 body = new w_2(0L, u0_2.C(16), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        w_2 bodySmall = new w_2(0L, u0_2.C(14), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(20), 16646105);
        z_2 labelWeight = z_2.J;
        w_2 label = new w_2(0L, u0_2.C(16), labelWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        w_2 caption = new w_2(0L, u0_2.C(12), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(18), 16646105);
        // Styles are passed positionally, so swapping two arguments silently swaps their roles.
        textStyles = new q3_2(null, headline, title, body, bodySmall, label, caption, 8635);
    }
}
