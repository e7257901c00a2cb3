/*
 * Lays out the location sheet inside a constraint layout, with one reference for a handle and one
 * for the sheet body. The handle is placed with a HandleOffset built from the peek height and
 * content state. The body sits in AnimatedVisibility, gated by the animated offset and the
 * expanded state. Its inner ConstraintLayout receives the sheet state, the current anchor map and
 * SheetSwipeThresholds before hosting LocationSheetContent.
 */
package app.location.sheet

import D.f0_2
import G.f_2
import H7.b_2
import S.Q2_2
import a0.V
import androidx.compose.runtime.MutableState as W_2
import a0.Z_2
import a0.a0_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util.P_2
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import ki.e_2
import x.u_2
import z3.D_2

/**
 * Content of the location sheet's constraint layout: a handle and the
 * swipeable sheet, which is animated in while it is not collapsed.
 */
@Composable
internal fun ConstraintLayoutScope.SheetLayout(
    peekHeight: Float,
    contentState: a0_2,
    animatedOffset: V,
    expandedState: W_2<SheetValue>,
    sheetState: Q2_2<SheetValue>,
    targetState: W_2<Map<Float, SheetValue>>,
    offsetPx: Float,
    viewModel: LocationSinglePaneViewModel,
    navigator: D_2,
    scope: e_2,
    keyboardController: SoftwareKeyboardController?,
    onResult: ActivityBackLambda,
) {
    val (sheetRef, handleRef) = createRefs()
    // Keyed on peekHeight only, so a new HandleOffset is built when the peek height changes, while
    // a changed contentState alone keeps the earlier instance.
    val handleOffset = remember(peekHeight) { HandleOffset(peekHeight, contentState, 0) }
    P_2.l(
        a_2.h(
            c_2.f(c_2.r(Modifier.constrainAs(handleRef, SheetConstraints.handle), 23), 30),
            handleOffset,
        ),
        currentComposer,
        0,
    )
    val sheetModifier = Modifier.constrainAs(sheetRef, SheetConstraints.sheet)
    // Shown while the offset is positive and the sheet is not collapsed
    val visible = (animatedOffset as Z_2).k() > 0f && expandedState.value != SheetValue.Collapsed
    AnimatedVisibility(
        visible = visible,
        modifier = sheetModifier,
        enter = u_2.d(null, 3),
        exit = u_2.e(null, 3),
    ) {
        // Reading targetState.value here means that assigning a new anchor map to that state
        // recomposes this layout with the new anchors.
        ConstraintLayout(
            modifier =
                f_2.l(
                    b_2.X(
                        c_2.c,
                        sheetState,
                        targetState.value,
                        f0_2.Vertical,
                        true,
                        SheetSwipeThresholds.INSTANCE,
                        432,
                    ),
                ),
        ) {
            // The same sheetState and expandedState are forwarded, so the content shares them with
            // the visibility check and the modifier above.
            LocationSheetContent(
                offsetPx,
                contentState,
                viewModel,
                navigator,
                expandedState,
                scope,
                keyboardController,
                sheetState,
                onResult,
            )
        }
    }
}
