/*
 * Header and Progress follow one pattern: read argument flags, run the body or h.S(), then leave a
 * restart lambda in the k0_2 scope from h.y(). Header sizes the caller's modifier with
 * ContentKt.cardHeight and titleHeight and pads it by HEADER_PADDING. It then passes it to F0_2.b
 * with the cardBackground color and content from ScreenContentLambda holding title and enabled.
 * Progress calls u0_2.f with a fixed 16.
 */
package app.compose2;

import app.actions3.ScreenContentLambda;

import app.common.ActivityBackLambda;

import app.ui.compose2.AppColors;
import app.ui.compose2.DispatchLambda;

import O.i_2;

import Y.F0_2;

import a0.k0_2;
import a0.o_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util.u0_2;

import compose.modifier.n_2;

public abstract class HeaderKt {

    public static final float HEADER_PADDING = 12;

    public static final void Header(Modifier modifier, final String title, final Boolean enabled, Composer composer, final int i, final int i2) {
        o_2 h = (o_2) composer;
        h.a0(-1263702476);
        // Bit 0 of i2 means the modifier was left out. Its flags are then forced to 6, and
        // modifier becomes n_2.a before use.
        int i5 = i2 & 1;
        int i6;
        if (i5 != 0) {
            i6 = i | 6;
        } else if ((i & 14) == 0) {
            i6 = (h.g(modifier) ? 4 : 2) | i;
        } else {
            i6 = i;
        }
        // Title flags sit in bits 4-6 and enabled flags in bits 7-9. Each takes the higher value
        // (32 or 256) when h.g is true.
        if ((i & 112) == 0) {
            i6 |= h.g(title) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i6 |= h.g(enabled) ? 256 : 128;
        }
        // 731 masks all three flag groups, and 146 is 2 | 16 | 128. An omitted modifier (flags 6)
        // also gives 2 under the mask, since 6 & 731 = 2.
        if ((i6 & 731) == 146 && h.G()) {
            h.S();
        } else {
            if (i5 != 0) {
                modifier = n_2.a;
            }
            F0_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier, ContentKt.cardHeight), ContentKt.titleHeight), i_2.c(HEADER_PADDING), F0_2.y(AppColors.cardBackground(h), 0L, h, 0, 14), null, null, i0.f_2.b(h, -962112126, new ScreenContentLambda(title, 25, enabled)), h, 196608, 24);
        }
        k0_2 scope = h.y();
        if (scope != null) {
            // i2 is captured as well, so an omitted modifier is still treated as omitted when the
            // lambda repeats the call.
            scope.d = new ActivityBackLambda(modifier, title, enabled, i, i2, 9);
        }
    }

    public static final void Progress(Composer composer, int i) {
        o_2 h = (o_2) composer;
        h.a0(-130903);
        // Only i == 0 together with h.G() takes the h.S() branch.
        if (i != 0 || !h.G()) {
            u0_2.f(null, 16, h, 48, 1);
        } else {
            h.S();
        }
        k0_2 scope = h.y();
        if (scope != null) {
            scope.d = new DispatchLambda(i, 12);
        }
    }
}
