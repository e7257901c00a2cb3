/*
 * Returns a lazy-list item lambda that draws the row at a given index, and the kind decides how
 * the untyped arguments are read. With kind 0, items are parsed sections. Text sections become
 * card parts holding padded text, button items become clickable section containers wired to an
 * ActionCallback, and every other section draws nothing. With any other kind, items are timeslots
 * and context is their list. Each slot becomes a row of a grouped card that is clickable only when
 * available. Unavailable rows are dimmed, and a row is marked selected when its slot equals extra.
 * A caller must pass types that match the kind, or a cast throws ClassCastException while the row
 * composes.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.actions3.ActionCallback
import app.common.ui.VerticalSpacer
import app.screens2.SpacedBox
import app.ui.compose2.AppColors
import app.ui.compose2.SectionLayouts
import app.ui.helpers.asCardPartWithDefaults
import borders.Alignment2
import kotlinx.coroutines.CoroutineScope
import timeslot.Timeslot
import timeslot2.InputFieldComponent

fun ActivityBackLambda(
    kind: Int,
    context: Any?,
    state: Any?,
    extra: Any?,
    items: List<Any>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        when (kind) {
            0 -> {
                val section = items[index] as ParsedTag
                when (section) {
                    is TextSection -> {
                        // Only the first row gets the 16 dp top gap, so later text sections stack
                        // directly under each other.
                        if (index == 0) {
                            VerticalSpacer(16.dp)
                        }

                        var sectionModifier = Modifier.padding(horizontal = 16.dp)
                        // The padded modifier is passed to asCardPartWithDefaults with the
                        // section's position and a color, and its result replaces the original
                        // before the background is added.
                        sectionModifier = asCardPartWithDefaults(sectionModifier, section.position, AppColors.color())

                        Box(
                            modifier = sectionModifier.background(
                                color = AppColors.color(),
                                shape = RectangleShape,
                            )
                        ) {
                            SpacedBox(
                                paddingModifier = Modifier.padding(horizontal = 16.dp),
                                text = section.text,
                                startPaddingValue = if (index == 0) 16.dp else 10.dp,
                                endPaddingValue = if (section.position == Alignment2.Bottom) 8.dp else 0.dp,
                            )
                        }
                    }

                    is CreditedCashback -> Unit

                    is ButtonItem -> {
                        VerticalSpacer(16.dp)
                        SectionLayouts.sectionContainer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalPosition = section.position,
                            onClick = ActionCallback(
                                context as CoroutineScope,
                                state as MutableState<Boolean>,
                                extra as SectionActions,
                            ),
                        ) {
                            ButtonItemContent(section)
                        }
                    }

                    else -> Unit
                }
            }

            else -> {
                // The list's size alone decides the row's position and whether a divider follows,
                // so it should match the items being shown.
                val list = context as List<*>
                val timeslot = items[index] as Timeslot
                // Position of this row inside the grouped card
                val verticalPosition = when {
                    // The size check comes first, so a lone slot at index 0 gets Occupy rather
                    // than Top. For example, three slots give Top, Center and Bottom.
                    list.size == 1 -> Alignment2.Occupy
                    index == 0 -> Alignment2.Top
                    index == list.size - 1 -> Alignment2.Bottom
                    else -> Alignment2.Center
                }

                var cardModifier: Modifier = Modifier.fillMaxWidth()
                cardModifier = asCardPartWithDefaults(cardModifier, verticalPosition, AppColors.color())

                Column(
                    modifier = cardModifier.clickable(
                        enabled = timeslot.available,
                        onClick = { (state as (Timeslot) -> Unit)(timeslot) },
                    )
                ) {
                    if (index == 0) {
                        VerticalSpacer(height = 8.dp)
                    }
                    // Unavailable slots are drawn at 20 percent opacity but still show their
                    // label.
                    val alphaValue = if (timeslot.available) 1.0f else 0.2f
                    InputFieldComponent.TimeslotItem(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .alpha(alpha = alphaValue),
                        label = timeslot,
                        selected = (extra as Timeslot?) == timeslot,
                    )
                    // Every row except the last ends with a divider. The last row instead gets an
                    // 8 dp bottom gap, matching the 8 dp top gap on the first row.
                    if (index != list.size - 1) {
                        HorizontalDivider(
                            Modifier.padding(horizontal = 16.dp),
                            color = AppColors.color()
                        )
                    } else {
                        VerticalSpacer(height = 8.dp)
                    }
                }
            }
        }
    }
}
