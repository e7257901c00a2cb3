/*
 * Composables for a places screen. ItemListSection shows items in a PagerSection under a localized
 * title, with an end padding worked out from the screen width. TopBar draws a surface of
 * SectionHeight holding the model's content, unless the composer lets it skip. Both end by asking
 * the composer for a scope and, when one comes back, storing in it a lambda that holds their
 * arguments.
 */
package app.places

import G.i0_2
import I0.U
import I0.j0_2
import L.E_2
import L.I_2
import Y.F0_2
import a0.Q0_2
import a0.k0_2
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.ItemsLambda
import app.common.RestartGroupLambda
import app.components.PagerSection
import app.content.ListContentLambda
import app.model.TopBarModel
import app.shared.ComposableRestartLambda
import app.theme.surfaceColor

val CardWidth: Float = 120f
/**
 * TopBar's surface takes this as its height.
 */
val SectionHeight: Float = 190f

fun ItemListSection(modifier: Modifier, modifier1: Modifier, title: String, items: List<*>, composer: Composer, changed: Int) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-268877906)
    val sectionTitle = Q6.d_2.M(composerImpl, 2131951708)
    val pagerState: E_2 = I_2.a(0, ItemsLambda(9, items), composerImpl, 3)
    composerImpl.Z(568580943)
    val density: Q0_2 = j0_2.e
    // screenWidthDp from the current Configuration goes through the density object's A before the
    // percentage is taken.
    val screenWidth = (composerImpl.l(density) as c1.b_2).A((composerImpl.l(U.a) as Configuration).screenWidthDp)
    composerImpl.u(false)
    // The end padding takes 40% of the screen width.
    val endPadding = (composerImpl.l(density) as c1.b_2).q0(40 * screenWidth / 100)
    val padding = 16f
    // Padding is 16 on three sides with the computed end padding; only bits 0xe and 0x70 of
    // changed are forwarded, with 0x30000 added.
    PagerSection(
        modifier, modifier1, null, pagerState, i0_2(padding, padding, endPadding, padding), 8, sectionTitle, null, null, null,
        i0.f_2.b(composerImpl, -1103509772, ListContentLambda(5, items)), composerImpl,
        (changed and 0xe) or 0x30000 or (changed and 0x70), 6, 900
    )
    val scope: k0_2? = composerImpl.y()
    if (scope != null) {
        // The stored lambda gets sectionTitle as its third argument, so a restart passes the
        // resolved string resource rather than the caller's title.
        scope.d = RestartGroupLambda(modifier, modifier1, sectionTitle, items, changed, 20)
    }
}

fun TopBar(modifier: Modifier, model: TopBarModel, composer: Composer, changed: Int) {
    var currentModifier = modifier
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1376298642)
    val dirty = changed or 6
    // When model's bits in changed are 0, they are filled from g(model). For example, changed 0
    // gives dirty 6; with g false, 6 or 16 is 22, and 22 and 0x5b is 18, so the body is skipped if
    // G() is true. With g true, 38 and 0x5b is 2, so the body runs.
    if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(model)) 32 else 16) else dirty) and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.S()
    } else {
        // The passed modifier is replaced by the default Modifier.
        currentModifier = m0.n_2.a
        F0_2.g(
            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(currentModifier, SectionHeight), 1.0f),
            O.i_2.c(SectionCornerRadius), F0_2.y(surfaceColor(composerImpl), 0L, composerImpl, 0, 14), F0_2.z(2, composerImpl, 62),
            i0.f_2.b(composerImpl, -1617084809, TopBarContentLambda(model, 2)), composerImpl, 24576, 0
        )
    }
    val scope: k0_2? = composerImpl.y()
    if (scope != null) {
        // The lambda captures currentModifier, so after the body has run, a restart passes the
        // default modifier instead of the caller's.
        scope.d = ComposableRestartLambda(currentModifier, model, changed, 28)
    }
}
