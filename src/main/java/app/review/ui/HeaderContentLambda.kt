/*
 * Composable content lambda that takes the scaffold's padding and lays out the list area as a
 * constraint layout that fills the whole size. On each run it takes a Measurer, a
 * ConstraintLayoutScope and a remeasure flag from three remembered slots. It turns them into a
 * measure policy plus a helpers-changed callback. It passes those, the padding and every
 * constructor value to HeaderConstraintContent, which MultiMeasureLayout composes as its children.
 * The whole group is skipped when the padding reads as unchanged and the composer allows skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.review.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.paging.compose.LazyPagingItems

import layoutsemantics.DesignInfoLambda
import listing.FilterState

/**
 * In ReviewListContent, sheetState receives the remembered ScrollFlagConnection, sheetVisibleState
 * receives the header-visible flag that starts true, and headerExpandedState receives the
 * show-sheet flag that starts false. All of them are forwarded untouched to
 * HeaderConstraintContent.
 */
class HeaderContentLambda(
    private val sheetState: ScrollFlagConnection,
    private val headerUiState: HeaderUiState,
    private val reviewsUiState: FilterState,
    private val lazyPagingItems: LazyPagingItems<*>,
    private val onItemAction: ReviewListActionLambda,
    private val sheetVisibleState: MutableState<Boolean>,
    private val headerExpandedState: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // The padding's slot is bits 1 to 3. When the caller left it at zero, the padding is
        // compared here, adding 4 if it differs from the last run and 2 if it is the same.
        val dirty = if ((changed and 14) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Masking with 91 and expecting 18 requires the low force bit to be clear and the padding
        // slot to report same, so any padding change or forced call recomposes.
        if ((dirty and 91) != 18 || !composer.skipping) {
            val fillModifier = Modifier.fillMaxSize()
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // Each slot stores a value only when empty, so the measurer and scope made on first
            // composition are reused afterwards. The remeasure flag, created as false, goes to
            // rememberConstraintLayoutMeasurePolicy together with them.
            val measurerValue = composer.rememberedValue()
            val measurerSlot =
                if (measurerValue == Composer.Empty) io.intercom.android.sdk.activities.a_2.f(composer) else measurerValue
            composer.endReplaceableGroup()
            val measurer = measurerSlot as Measurer
            composer.startReplaceableGroup(-3687241)
            val scopeValue = composer.rememberedValue()
            val scopeSlot =
                if (scopeValue == Composer.Empty) io.intercom.android.sdk.activities.a_2.e(composer) else scopeValue
            composer.endReplaceableGroup()
            val constraintScope = scopeSlot as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureState = composer.rememberedValue()
            if (remeasureState == Composer.Empty) {
                remeasureState = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(remeasureState)
            }
            composer.endReplaceableGroup()
            val policyPair = rememberConstraintLayoutMeasurePolicy(
                constraintScope,
                remeasureState as MutableState<Boolean>,
                measurer,
                composer
            )
            val measurePolicy = policyPair.first as MeasurePolicy
            val onHelpersChanged = policyPair.second as Function0<Unit>
            val modifier = fillModifier.semantics(false, DesignInfoLambda(measurer, 22))
            MultiMeasureLayout(
                modifier,
                composableLambda(
                    composer,
                    -819894182,
                    HeaderConstraintContent(
                        constraintScope,
                        onHelpersChanged,
                        paddingValues,
                        sheetState,
                        headerUiState,
                        reviewsUiState,
                        lazyPagingItems,
                        onItemAction,
                        sheetVisibleState,
                        headerExpandedState
                    )
                ),
                measurePolicy,
                composer,
                48
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
