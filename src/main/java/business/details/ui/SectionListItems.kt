/*
 * Draws one list section chosen by kind, as a composable lambda of three arguments whose layout is
 * picked only when it is invoked. Kinds 0 to 2 hand the same items to ItemList under different
 * title strings. Kind 3 puts a 24 spacer above an untitled ItemListSection. Any other kind draws a
 * lazy column.
 */
package business.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.LazyListItems
import app.places.ItemListSection
import app.ui.compose2.AppColors
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// kind selects which section body is drawn.
class SectionListItems(val kind: Int, val items: List<*>) :
    Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Only kinds 0 to 3 have their own layouts, so every other value, including negatives,
        // lands in the lazy column branch.
        when (kind) {
            0 -> {
                ItemList(R.string.btnEditProfile, items)
            }

            1 -> {
                ItemList(R.string.top_item_section_title, items)
            }

            2 -> {
                ItemList(R.string.filtersHeaderAmenities, items)
            }

            3 -> {
                SectionSpacer(24, 0L)
                // The title is null, so this section shows no heading.
                ItemListSection(
                    Modifier
                        .background(color = AppColors.background, shape = RectangleShape),
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    title = null,
                    items = items,
                )
            }

            else -> {
                app.common.ui.VerticalSpacer(16)
                // The arrangement spaces entries 8 dp apart. The rows themselves come from
                // LazyListItems built over the same items list.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = LazyListItems(23, items),
                )
            }
        }
    }
}
