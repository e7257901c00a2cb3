/*
 * Builds one Material Typography from six text styles that share the default font family and
 * differ only in size, line height and weight. Each style goes through TextStyleFactory.w_2, and
 * the set goes through MaterialTypographyFactory.q3_2 in a fixed order with null first.
 */
package app.theme.style;

import P0.TextStyleFactory;

import S.MaterialTypographyFactory;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.util.u0_2;

public abstract class TextStyles {
    public static final Typography textStyles;

    static {
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight titleWeight = FontWeight.Companion.getSemiBold();
        // Size and line height, each passed through u0_2.C: headline 24/32 and title 16/24
        // semi-bold, body 16/24 and bodySmall 14/20 normal, label 16/24 medium, caption 12/18
        // normal; title, body and label differ only in weight.
        TextStyle headline = TextStyleFactory.w_2(0L, u0_2.C(24), titleWeight, null, fontFamily, null, 0L, null, null, u0_2.C(32), 16646105);
        TextStyle title = TextStyleFactory.w_2(0L, u0_2.C(16), titleWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        FontWeight bodyWeight = FontWeight.Companion.getNormal();
        TextStyle body = TextStyleFactory.w_2(0L, u0_2.C(16), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        TextStyle bodySmall = TextStyleFactory.w_2(0L, u0_2.C(14), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(20), 16646105);
        FontWeight labelWeight = FontWeight.Companion.getMedium();
        TextStyle label = TextStyleFactory.w_2(0L, u0_2.C(16), labelWeight, null, fontFamily, null, 0L, null, null, u0_2.C(24), 16646105);
        TextStyle caption = TextStyleFactory.w_2(0L, u0_2.C(12), bodyWeight, null, fontFamily, null, 0L, null, null, u0_2.C(18), 16646105);
        textStyles = MaterialTypographyFactory.q3_2(null, headline, title, body, bodySmall, label, caption, 8635);
    }
}
