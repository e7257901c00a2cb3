/*
 * Builds one line of annotated text. It shows a map icon before the first string and, after a
 * separator drawn in the accent color, a walk icon before the second string. Either half is left
 * out when its string is empty. The icons are inline content sized from iconSize and the current
 * density. They are kept in a remembered map whose keys, "map" and "walk", match the ids placed in
 * the text. The Compose restart-group checks on the three arguments decide whether the body runs
 * or is skipped.
 */
package app.compose2;

import app.text.InlineIcons;

import app.ui.compose2.AppColors;
import app.ui.compose2.PaFontFamily;

import app.ui.composables.BytesWithNames;

import I0.j0_2;

import P0.TextStyleFactory;

import P6.i_2;

import Y.G2_2;

import androidx.compose.foundation.text.InlineTextContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.Modifier;

import app.util.u0_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class MapViewKt {
    public static final float iconSize = 16;

    public static final void MapAndWalkRow(int i, Composer composer, Modifier modifier, String str, String str2) {
        Composer h = composer;
        h.startRestartGroup(651234263);
        int i3;
        // Each argument owns a flag group: the modifier in bits 0-2, str in 4-6, str2 in 7-9.
        // changed() true gives the higher value (4, 32, 256), false the lower (2, 16, 128).
        if ((i & 14) == 0) {
            i3 = (h.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= h.changed(str) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i3 |= h.changed(str2) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, so the row is skipped only when no argument changed and
        // getSkipping() is true.
        if ((i3 & 731) != 146 || !h.getSkipping()) {
            long b2 = AppColors.INSTANCE.bodyText(0.0f, h, 1);
            // When P6.i_2.W(h) is true, the icons use s0.u_2.b(0.5f, b2). Otherwise they use b2
            // itself, the same color as the text.
            long b3 = i_2.W(h) ? s0.u_2.b(0.5f, b2) : b2;
            TextStyle dinProRegularH2 = TextStyleFactory.w_2(b2, u0_2.C(12), U0.Z_2Kt.getB(FontWeight.Companion), PaFontFamily.fontFamily, 0L, 0, 0L, null, 16777176);
            long w = c1.B_2Kt.w((Density) h.consume(j0_2.e), iconSize);
            h.startReplaceableGroup(-207181467);
            Object icons = h.rememberedValue();
            // The map is built only when the slot is empty. A later change in density or in the
            // icon color does not rebuild it.
            if (icons == Composer.Companion.getEmpty()) {
                icons = MapsKt.mapOf(new Pair[]{new Pair("map", InlineIcons.inlineIcon(w, w, 2131231101, b3)), new Pair("walk", InlineIcons.inlineIcon(w, w, 2131231219, b3))});
                h.updateRememberedValue(icons);
            }
            Map map = (Map) icons;
            h.endReplaceableGroup();
            h.startReplaceableGroup(-207165282);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // str and str2 must be non-null because length() is called on both. Example: "1 km"
            // with an empty str2 gives map icon, space, "1 km". An empty str with non-empty str2
            // gives separator, space, walk icon, space, str2.
            if (str.length() > 0) {
                InlineTextContentKt.appendInlineContent(builder, "map", "\uFFFD");
                builder.append(" ");
                builder.append(str);
            }
            h.startReplaceableGroup(-207159770);
            if (str2.length() > 0) {
                long g = AppColors.INSTANCE.accent(h);
                // The pop in finally closes the pushed style even if appendSeparator throws. Only
                // the separator takes the accent color.
                int g2 = builder.pushStyle(P0.SpanStyles.r(g, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
                try {
                    InlineIcons.appendSeparator(builder);
                } finally {
                    builder.pop(g2);
                }
                builder.append(" ");
                InlineTextContentKt.appendInlineContent(builder, "walk", "\uFFFD");
                builder.append(" ");
                builder.append(str2);
            }
            h.endReplaceableGroup();
            AnnotatedString text = builder.toAnnotatedString();
            h.endReplaceableGroup();
            // map supplies the content for the "map" and "walk" ids. (i3 << 3) & 112 moves the
            // modifier's flags into the second slot because the text comes first.
            G2_2.c(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, map, null, dinProRegularH2, h, (i3 << 3) & 112, 265264, 88060);
        } else {
            h.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the scope receives a
        // BytesWithNames holding the same three values and i.
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BytesWithNames(modifier, str, str2, i, 4));
        }
    }
}
