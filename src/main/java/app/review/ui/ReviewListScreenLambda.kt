/*
 * Builds the review list screen inside a ConstraintLayout. A padded, nested-scrolling review list
 * fills the parent, and a full-width switch row is pinned to the top, bottom and end edges. The
 * switch's checked value comes from toggleChecked, while its clicks go through a remembered
 * MutableStateLambda over toggleState. Changes to the constraint helpers made during composition
 * are detected by comparing the scope's helpers hash before and after, and are reported through
 * onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.review.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.compose.LazyPagingItems
import app.common.lambda.MutableStateLambda
import app.ui.compose2.PaTextStyles
import app.ui.res.UiStrings
import app.ui.widgets.SwitchRow

class ReviewListScreenLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val contentPadding: PaddingValues,
    private val nestedScrollConnection: ReviewListNestedScrollConnection,
    private val headerUiState: HeaderUiState,
    private val listUiState: ReviewListUiState,
    private val reviews: LazyPagingItems<*>,
    private val onAction: ReviewListActionLambda,
    private val toggleChecked: MutableState<Boolean>,
    private val toggleState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The infix and and xor bind tighter than ==, so this tests whether p2 and 0xb equals 2.
        // With p2 = 2 the group may skip, while p2 = 3 gives 1 and recomposes.
        if (p2 and 0xb xor 2 == 0 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }

        // The hash is read before reset so that the later comparison shows whether building the
        // children changed the helpers.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        p1.startReplaceGroup(2120953093)
        // Two references are created: the first goes to the switch row and the second to the list.
        val (headerRef, listRef) = scope.createRefs()
        val listModifier = with(scope) {
            Modifier.padding(contentPadding)
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection, null)
                .constrainAs(listRef, ConstraintAnchorLambda.anchorAllSides)
        }
        ReviewList(listModifier, headerUiState, listUiState, reviews, onAction, p1, 4608)
        val toggleModifier = with(scope) {
            Modifier.fillMaxWidth(1.0f).constrainAs(headerRef, ConstraintAnchorLambda.anchorTopBottomEnd)
        }
        val toggleContentModifier = Modifier.padding(start = 16.dp, end = 16.dp)
        val checked = toggleChecked.value
        val label = UiStrings.fromResource(p1, 2131952824)
        val style = PaTextStyles.labelStyle.copy(fontSize = 16.sp)
        p1.startReplaceGroup(484101780)
        // The click lambda is created once and stored in the slot table, so every recomposition
        // hands SwitchRow the same instance.
        var onClick = p1.rememberedValue()
        if (onClick === Composer.Empty) {
            onClick = MutableStateLambda(toggleState, 23)
            p1.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onClick as () -> Unit
        p1.endReplaceGroup()
        SwitchRow(toggleModifier, toggleContentModifier, false, checked, label, style, onClickAction, p1, 1572912)
        // This closes the outer group opened before createRefs; each start call must stay paired
        // with its end call.
        p1.endReplaceGroup()
        // Constraints are re-applied when helpers changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}

/** The review list's constraint-layout body under the name HeaderContentLambda builds it by. */
typealias HeaderConstraintContent = ReviewListScreenLambda
