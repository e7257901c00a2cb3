/*
 * Renders one lazy-list item as a full-width card piece holding a single option row, taking the
 * row's value and selection from a DeliveryDetailsUiState chosen by variant. Each branch builds a
 * card modifier with UiHelpers.asCardPartWithDefaults, wraps a Box around it and calls optionRow
 * with the formatted row value and the shared onClick. The top and middle branches then draw a
 * divider beneath the row. The state may be null: formatValue then receives null and the row is
 * shown unselected.
 */
package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment.divider
import app.ui.compose2.AppColors
import app.ui.format.formatValue
import app.ui.helpers.UiHelpers
import app.ui.options.optionRow
import borders.Alignment2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// Content of one delivery-details list item; the variant picks which row is shown.
class LazyItemContent(
    private val state: DeliveryDetailsUiState?,
    private val onClick: Function1<Any?, Unit>,
    private val variant: Int
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The branch depends only on the variant fixed at construction, so an instance always draws
     * the same row. Any value other than 0 or 1, such as 2 or -1, falls through to the bottom-row
     * branch.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (variant) {
            0 -> {
                // The top and middle branches build identical modifiers with Alignment2.Center.
                // Only the bottom branch passes Alignment2.Bottom instead.
                val modifier = UiHelpers.asCardPartWithDefaults(
                    a.m(
                        c.d(Modifier.Companion, 1.0f),
                        16f,
                        0.0f,
                        2
                    ),
                    Alignment2.Center,
                    AppColors.surface
                )
                Box(modifier) {
                    // Selection comes from firstRow.selected and falls back to false when state or
                    // firstRow is null. The same onClick instance is handed to every variant.
                    optionRow(
                        null,
                        formatValue(state?.firstRow?.value, p2),
                        false,
                        state?.firstRow?.selected ?: false,
                        0,
                        2131951788,
                        null,
                        null,
                        null,
                        onClick,
                        p2,
                        100663296,
                        213
                    )
                    // Only the first two rows end with a divider; the bottom branch draws none.
                    divider(a.m(Modifier.Companion, 32f, 0.0f, 2), 0.0f, AppColors.surface, p2, 6, 2)
                }
            }

            1 -> {
                val modifier = UiHelpers.asCardPartWithDefaults(
                    a.m(
                        c.d(Modifier.Companion, 1.0f),
                        16f,
                        0.0f,
                        2
                    ),
                    Alignment2.Center,
                    AppColors.surface
                )
                Box(modifier) {
                    // This mirrors the top branch but reads middleRow, so a null state or a null
                    // middleRow again yields an unselected row.
                    optionRow(
                        null,
                        formatValue(state?.middleRow?.value, p2),
                        false,
                        state?.middleRow?.selected ?: false,
                        0,
                        2131951765,
                        null,
                        null,
                        null,
                        onClick,
                        p2,
                        100663296,
                        213
                    )
                    divider(a.m(Modifier.Companion, 32f, 0.0f, 2), 0.0f, AppColors.surface, p2, 6, 2)
                }
            }

            else -> {
                val modifier = UiHelpers.asCardPartWithDefaults(
                    a.m(
                        c.d(Modifier.Companion, 1.0f),
                        16f,
                        0.0f,
                        2
                    ),
                    Alignment2.Bottom,
                    AppColors.surface
                )
                Box(modifier) {
                    // Unlike the other rows, the selected argument is fixed to false and
                    // bottomRow.selected is never read, so this row never renders as selected.
                    optionRow(
                        null,
                        formatValue(state?.bottomRow?.value, p2),
                        false,
                        false,
                        0,
                        2131951755,
                        null,
                        null,
                        null,
                        onClick,
                        p2,
                        100663296,
                        221
                    )
                }
            }
        }
    }
}
