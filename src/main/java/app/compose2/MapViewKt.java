package app.compose2;

import app.text.InlineIcons;

import app.ui.compose2.AppColors;
import app.ui.compose2.PaFontFamily;

import app.ui.composables.BytesWithNames;

import I0.j0_2;

import Ih.D_2;

import P.V;

import P0.w_2;

import P6.i_2;

import Y.G2_2;

import a0.k0_2;
import a0.k_2;
import a0.o_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util.u0_2;

import java.util.Map;

public abstract class MapViewKt {
    public static final float iconSize = 16;

    public static final void MapAndWalkRow(int i, Composer composer, Modifier modifier, String str, String str2) {
        o_2 h = (o_2) composer;
        h.a0(651234263);
        int i3;
        if ((i & 14) == 0) {
            i3 = (h.g(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= h.g(str) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i3 |= h.g(str2) ? 256 : 128;
        }
        // 731 and 146 check modifier, str and str2 together, as in Header.
        if ((i3 & 731) != 146 || !h.G()) {
            long b2 = AppColors.bodyText(0.0f, h, 1);
            // When i_2.W(h) is true, icons use half the body text alpha.
            long b3 = i_2.W(h) ? s0.u_2.b(0.5f, b2) : b2;
            w_2 dinProRegularH2 = new w_2(b2, u0_2.C(12), U0.z_2.B, PaFontFamily.family, 0L, 0, 0L, null, 16777176);
            long w = ((c1.b_2) h.l(j0_2.e)).w(iconSize);
            h.Z(-207181467);
            // Icons are cached on first pass; later changes to w or b3 keep the old map.
            Object icons = h.O();
            if (icons == k_2.a) {
                icons = D_2.f0(new Hh.i_2[]{new Hh.i_2("map", InlineIcons.inlineIcon(w, w, 2131231101, new s0.u_2(b3))), new Hh.i_2("walk", InlineIcons.inlineIcon(w, w, 2131231219, new s0.u_2(b3)))});
                h.l0(icons);
            }
            Map map = (Map) icons;
            h.u(false);
            h.Z(-207165282);
            P0.b_2 builder = new P0.b_2();
            // The ids "map" and "walk" must match the keys of the icons map.
            if (str.length() > 0) {
                V.o(builder, "map");
                builder.c(" ");
                builder.c(str);
            }
            h.Z(-207159770);
            // With str "1.2 km" and str2 "5 min" this reads: map icon, 1.2 km, separator, walk
            // icon, 5 min.
            if (str2.length() > 0) {
                long g = AppColors.accent(h);
                int g2 = builder.g(new P0.r(g, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
                try {
                    // The finally ensures the accent style is popped even if appending fails.
                    InlineIcons.appendSeparator(builder);
                } finally {
                    builder.e(g2);
                }
                builder.c(" ");
                V.o(builder, "walk");
                builder.c(" ");
                builder.c(str2);
            }
            h.u(false);
            P0.d_2 text = builder.h();
            h.u(false);
            // Only modifier's slot is forwarded, shifted into the second position, since text is
            // built here.
            G2_2.c(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, map, null, dinProRegularH2, h, (i3 << 3) & 112, 265264, 88060);
        } else {
            h.S();
        }
        k0_2 scope = h.y();
        if (scope != null) {
            scope.d = new BytesWithNames(modifier, str, str2, i, 4);
        }
    }
}
