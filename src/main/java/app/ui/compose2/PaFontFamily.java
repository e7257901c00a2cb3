/*
 * Builds one shared font family when the class is first loaded, from six font resources that are
 * each paired with a weight running from light to bold. Every style in PaTextStyles is created
 * with this family.
 */
package app.ui.compose2;

import androidx.compose.ui.text.font.FontWeight;

public abstract class PaFontFamily {

    static {
        androidx.compose.ui.text.font.Font[] fontEntries = new androidx.compose.ui.text.font.Font[6];
        // The entries run from lightest to boldest; the second and third share the normal weight
        // and differ only in their two trailing arguments (0, 12 against 1, 8).
        fontEntries[0] = Qe.f_2.i(2131296258, FontWeight.Companion.getLight(), 0, 12);

        androidx.compose.ui.text.font.FontWeight sharedWeight = FontWeight.Companion.getNormal();
        fontEntries[1] = Qe.f_2.i(2131296260, sharedWeight, 0, 12);
        fontEntries[2] = Qe.f_2.i(2131296257, sharedWeight, 1, 8);

        fontEntries[3] = Qe.f_2.i(2131296259, FontWeight.Companion.getMedium(), 0, 12);
        fontEntries[4] = Qe.f_2.i(2131296261, FontWeight.Companion.getSemiBold(), 0, 12);
        fontEntries[5] = Qe.f_2.i(2131296256, FontWeight.Companion.getBold(), 0, 12);

        fontFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(fontEntries));
    }

    public static final androidx.compose.ui.text.font.FontFamily fontFamily;
}
