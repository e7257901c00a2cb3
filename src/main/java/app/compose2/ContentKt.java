/*
 * Composable pieces that share one calling pattern. Each reads its argument flags, may take a
 * shorter branch through h.S(), and finally stores a lambda holding its own arguments in the k0_2
 * scope returned by h.y(). Card keeps a click handler and three helper objects across calls and
 * feeds them into Z_2.a. Title styles a string with PaFontFamily before passing it to G2_2.b.
 * Chips wraps its list in LazyListItems for H.l.c. Bars builds a three-entry color list once and
 * passes it to G.u_2.a.
 */
package app.compose2;

import app.actions3.ComposeDispatchLambda;

import app.basket.BasketOrderFunContent;

import app.compose.LazyListItems;

import app.clicks.ClickLambda;

import app.cluster.ui.SwitchLambda;

import app.list.state.BasketItemCountCallable;
import app.list.state.BusinessUiItem;

import app.ui.compose2.AppColors;
import app.ui.compose2.DispatchingContent;
import app.ui.compose2.ModifierComposableLambda;
import app.ui.compose2.PaFontFamily;

import F0.J_2;
import F0.Z_2;

import P0.w_2;

import Y.G2_2;

import a0.P_2;
import a0.W_2;
import a0.k0_2;
import a0.k_2;
import a0.o_2;
import a0.r;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util.f0_2;
import app.util.u0_2;
import app.util.y_2;

import app.ui.lambda3.p_2;
import app.ui.lambda3.t_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import compose.modifier.n_2;

public abstract class ContentKt {
    /**
     * Passed with the modifier by HeaderKt.Header, together with titleHeight.
     */
    public static final float cardHeight = 124;
    public static final float titleHeight = 183;

    public static final void Card(BusinessUiItem item, boolean isSelected, K.i_2 onClick, Composer composer, int i2) {
        o_2 h = (o_2) composer;
        h.a0(540616575);
        Modifier padded = y_2.q(androidx.compose.foundation.layout.c_2.d(n_2.a, 1.0f), O.i_2.d(12, 0, 0, 12, 6));
        h.Z(-802498093);
        // Recreate the click handler when the onClick argument changed.
        boolean changed = ((i2 & 896) ^ 384) > 256 && h.g(onClick) || (i2 & 384) == 256;
        // The && binds tighter than ||. With (i2 & 896) equal to 256, changed is true without
        // calling h.g. With 384 it is false. With 0, 128 or 512, h.g(onClick) decides.
        Object click = h.O();
        P_2 empty = k_2.a;
        // The ClickLambda is rebuilt when onClick changed or when h.O() yields the k_2.a marker.
        // Otherwise the stored handler is reused, so clicks keep calling the onClick that was in
        // place when it was last built.
        if (changed || click == empty) {
            click = new ClickLambda(onClick, 23);
            h.l0(click);
        }
        Function0 onClickAction = (Function0) click;
        h.u(false);
        Modifier clickable = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.a_2.e(padded, null, false, onClickAction, 7));
        h.Z(-270267587);
        h.Z(-3687241);
        Object a02 = h.O();
        // Each of the three following slots is filled only when h.O() yields k_2.a. Later calls
        // reuse the same measurer, layout scope and boolean holder.
        if (a02 == empty) {
            a02 = io.intercom.android.sdk.activities.a_2.f(h);
        }
        h.u(false);
        t_2 measurer = (t_2) a02;
        h.Z(-3687241);
        Object a03 = h.O();
        if (a03 == empty) {
            a03 = io.intercom.android.sdk.activities.a_2.e(h);
        }
        h.u(false);
        p_2 layoutScope = (p_2) a03;
        h.Z(-3687241);
        Object a04 = h.O();
        if (a04 == empty) {
            a04 = r.O(Boolean.FALSE, P_2.A);
            h.l0(a04);
        }
        h.u(false);
        // f0_2.f0 combines the scope, the boolean holder and the measurer into a pair. Its e part
        // is the J_2 policy given to Z_2.a, and its x part is the callback handed to
        // BasketOrderFunContent.
        Hh.i_2 pair = f0_2.f0(layoutScope, (W_2) a04, measurer, h);
        J_2 policy = (J_2) pair.e;
        Function0 measureCallback = (Function0) pair.x;
        Modifier a2 = N0.l.a(clickable, false, new SwitchLambda(measurer, 26));
        BasketOrderFunContent basketOrderFunContent = new BasketOrderFunContent(1, measureCallback, layoutScope, item, isSelected);
        // BasketOrderFunContent gets the callback, layout scope, item and selection flag. It is
        // wrapped by i0.f_2.b as the content of Z_2.a, next to the modifier carrying N0.l.a and
        // the click handler.
        Z_2.a(a2, i0.f_2.b(h, -819894182, basketOrderFunContent), policy, h, 48);
        h.u(false);
        k0_2 scope = h.y();
        if (scope != null) {
            // The stored lambda captures item, isSelected, onClick and i2, so the same call can be
            // repeated with identical inputs.
            scope.d = new ComposeDispatchLambda(item, isSelected, onClick, i2, 7);
        }
    }

    public static final void Title(int i, Composer composer, Modifier modifier, String str) {
        o_2 h = (o_2) composer;
        h.a0(588091074);
        int i3;
        // Bits 0-2 of i hold the modifier's flags and bits 4-6 hold str's. A zero group is filled
        // from h.g: 4 or 2 for the modifier, 32 or 16 for str.
        if ((i & 14) == 0) {
            i3 = (h.g(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= h.g(str) ? 32 : 16;
        }
        // 91 masks both flag groups. Example: i = 0 with h.g false for both gives i3 = 2 | 16 =
        // 18. If h.G() is also true, the else branch runs h.S() and no text is drawn.
        if ((i3 & 91) != 18 || !h.G()) {
            // Sizes 14 and 21 from u0_2.C, weight U0.z_2.K and the titleText color go into one w_2
            // style.
            long l = u0_2.C(14);
            long l2 = u0_2.C(21);
            U0.r family = PaFontFamily.family;
            U0.z_2 weight = U0.z_2.K;
            long color = AppColors.titleText(0.0f, h, 3);
            w_2 dinProBlack = new w_2(color, l, weight, family, 0L, 0, l2, null, 16646104);
            // (i3 >> 3) & 14 moves str's flags (16 or 32) to 2 or 4. (i3 << 3) & 112 moves the
            // modifier's flags (2 or 4) to 16 or 32. This matches G2_2.b taking str first and the
            // modifier second.
            G2_2.b(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, dinProBlack, h, (i3 >> 3) & 14 | (i3 << 3) & 112, 3120, 55292);
        } else {
            h.S();
        }
        k0_2 scope = h.y();
        if (scope != null) {
            scope.d = new DispatchingContent(modifier, str, i, 7);
        }
    }

    public static final void Chips(Modifier modifier, List list, Composer composer, int i2) {
        o_2 hVar = (o_2) composer;
        hVar.a0(-405479874);
        // Only the modifier bits of i2 (mask 14) are forwarded, combined with 24576. The list
        // reaches H.l.c inside LazyListItems with code 29.
        H.l.c(modifier, null, null, false, G.p_2.h(4), null, null, false, new LazyListItems(29, list), hVar, i2 & 14 | 24576, 238);
        k0_2 scope = hVar.y();
        if (scope != null) {
            scope.d = new BasketItemCountCallable(modifier, list, i2, 6);
        }
    }

    public static final void Bars(Modifier modifier, Composer composer, int i2) {
        long barColor;
        o_2 h = (o_2) composer;
        h.a0(-1177936856);
        int i3 = i2;
        if ((i2 & 14) == 0) {
            i3 |= h.g(modifier) ? 4 : 2;
        }
        // (i3 & 11) == 2 holds when the modifier flags are 2. Together with h.G() this takes the
        // h.S() branch.
        if ((i3 & 11) != 2 || !h.G()) {
            boolean dark = P6.i_2.W(h);
            h.Z(-1176115519);
            Object colors = h.O();
            // The list is built only when the slot holds k_2.a. dark therefore decides the base
            // color only on that first build: AppColors.darkBars when true, s0.u_2.e otherwise.
            if (colors == k_2.a) {
                if (dark) {
                    barColor = AppColors.darkBars;
                } else {
                    barColor = s0.u_2.e;
                }
                Jh.b_2 builder = Wh.a_2.z();
                // The three entries derive from the same base color with factors 0.1, 0.5 and 1.0,
                // in that order.
                long b = s0.u_2.b(0.1f, barColor);
                builder.add(new s0.u_2(b));
                long b2 = s0.u_2.b(0.5f, barColor);
                builder.add(new s0.u_2(b2));
                long b3 = s0.u_2.b(1.0f, barColor);
                builder.add(new s0.u_2(b3));
                colors = Wh.a_2.p(builder);
                h.l0(colors);
            }
            List list = (List) colors;
            h.u(false);
            // c_2.r applies the value 32 to the modifier, and a_2.a then combines it with
            // a_2.s(list).
            G.u_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.r(modifier, 32), androidx.credentials.playservices.a_2.s(list)), h, 0);
        } else {
            h.S();
        }
        k0_2 scope = h.y();
        if (scope != null) {
            scope.d = new ModifierComposableLambda(modifier, i2, 16);
        }
    }
}
