/*
 * Draws an opening hours panel, an ExpandableArrow under a 16 spacer inside a column, as a
 * three-argument composable lambda. Both branches give the arrow the same state and alignment, so
 * they show the same content and differ only in the frame around it. The wrapped form adds a 24
 * spacer and a SectionWidget with no divider, titled with the amenities string.
 */
package business.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.places.OpeningHoursWidgetUiState
import app.ui.compose2.AppColors
import app.util2.Helpers
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import widgets.ExpandableArrow

// kind 0 draws the opening hours column, any other kind wraps it in a titled section.
class SectionPanels(
    val state: OpeningHoursWidgetUiState?, val alignment: H0.F_2?, val kind: Int
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Any nonzero kind, not only 1, picks the wrapped layout.
        when (kind) {
            0 -> {
                Column {
                    app.common.ui.VerticalSpacer(16)
                    // The state and alignment may be null and are passed on unchecked, so
                    // ExpandableArrow decides how a null is handled.
                    ExpandableArrow(
                        modifier = null,
                        state = state,
                        alignment = alignment,
                    )
                }

            }

            else -> {
                SectionSpacer(24, 0L)
                // Padding is applied before the background, so the fill covers only the area
                // inside the 16 dp horizontal insets.
                app.ui.screens.SectionWidget(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(color = AppColors.background, shape = RectangleShape),
                    title = Helpers.value(R.string.amenities),
                    showDivider = false,
                    accessory =
                        {
                            Column {
                                // This body repeats the kind 0 column, so a change to one branch
                                // must be copied to the other to keep the two panels matching.
                                app.common.ui.VerticalSpacer(16)
                                ExpandableArrow(
                                    modifier = null,
                                    state = state,
                                    alignment = alignment,
                                )
                            }
                        },
                )
            }
        }
    }
}
