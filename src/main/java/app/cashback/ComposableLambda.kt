/*
 * Packs one of many composable calls into a single object of the (Composer, Int) -> Unit shape,
 * chosen by caseIndex, so a caller can pass it wherever Compose expects such a lambda. Each
 * instance holds three untyped arguments, a Boolean and an Int. The secondary constructors put
 * their typed parameters into those slots and fix the case number. When invoked, the object casts
 * the slots back to the types the chosen case expects, then either delegates to another composable
 * or, for cases 11, 17, 19 and 23, builds the UI inline. A constructor and its case must agree on
 * slot order, because a mismatch fails only when invoked, as a ClassCastException.
 */
package app.cashback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxImpl
import androidx.compose.material.IconButton
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.address.form.BottomButtonsBarState
import app.chips.ChipRowDefault
import payment.ui.ChipState
import app.data.config.DynamicString
import app.data.config.UiText
import filter2.FilterWidget
import filter2.FilterWidgetConfig
import app.filters.FilteredItemsRowContent
import app.food.FoodListConstraints
import app.food.MenuDetailsFilterItemState
import app.formatting.DateRange
import app.items.CreditItemState
import app.util.ItemState
import app.navigation.ComposeNavGraph
import app.onboarding.ScreenRow
import app.onboarding.buttons.ButtonColumn
import app.onboarding.OnboardingStepHandler
import app.cart.ui.OptionData
import app.input.OptionItem
import app.cart.ui.OptionItemEvents
import app.payment.cards.ActionSheetContent
import app.payment.cards.CardActionIcon
import app.review.ui.ConstraintAnchorLambda
import app.review.ui.RatingSummary
import app.screens2.ItemHolder
import app.search.SelectionCard
import app.sorting.ScreenState
import app.sorting.SortItem
import app.theme.AppFontFamily
import app.theme.AppTypography
import app.theme.IconColors
import app.theme.colors.appColors
import app.theme.contentColor
import app.theme.secondaryContentColor
import timeslot.Timeslot
import app.ui.buttons.ButtonRow
import app.ui.cards.ClickableCard
import app.ui.cards.ItemSelectionRow
import app.ui.common.SwitchRow
import app.ui.components.CreditDetailsContent
import app.ui.components.InfoRow
import app.ui.components.drawablePainter
import app.ui.labels.LabelRow
import app.ui.widgets.BasketText
import app.ui.widgets.ClickableSurface
import app.util.ContentCallbacks
import app.util.OptionGroup
import app.ui.widgets.OptionRow
import app.ui.widgets.ScheduleText
import app.ui.widgets.SearchRow
import app.ui.widgets.SectionState
import app.util.StateSet
import com.jalbenia.tech.filter.FilterWidgetViewModel
import com.jalbenia.tech.places.MainActivity
import G.q0_2
import V0.E_2
import java.time.ZoneId
import z3.D_2

/**
 * The three Any? slots, flag, changedBits and caseIndex are the whole state, and nothing changes
 * them after construction. Most cases read changedBits as a Compose changed mask. Cases 11 and 19
 * read it as a drawable resource id instead.
 */
class ComposableLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val flag: Boolean,
    @JvmField val changedBits: Int,
    @JvmField val caseIndex: Int
) : (Composer, Int) -> Unit {

    /**
     * Selects case 10 (ButtonRow): modifier goes to firstArg, text to secondArg and onClick to
     * thirdArg, matching the casts there.
     */
    constructor(modifier: Modifier, text: String, flag: Boolean, onClick: () -> Unit, changedBits: Int) :
        this(modifier, text, onClick, flag, changedBits, 10)

    /**
     * Selects case 7 (ClickableCard). The content lambda is stored in secondArg and onClick in
     * thirdArg, so case 7 passes thirdArg before secondArg to restore the callee's order.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
        changedBits: Int
    ) : this(modifier, content, onClick, flag, changedBits, 7)

    /**
     * Selects case 14. The group goes into secondArg and the modifier into firstArg, so OptionRow
     * gets them back in its own order.
     */
    constructor(group: OptionGroup, flag: Boolean, changedBits: Int, modifier: Modifier, onSelect: (Int) -> Unit) :
        this(modifier, group, onSelect, flag, changedBits, 14)

    /**
     * Selects case 11. iconRes is stored in the changedBits slot, and case 11 draws it as the
     * leading icon. The filter item goes into secondArg and the helpers callback into thirdArg.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        iconRes: Int,
        ignored: Int,
        flag: Boolean,
        item: MenuDetailsFilterItemState
    ) : this(scope, item, onHelpersChanged, flag, iconRes, 11)

    /**
     * Selects case 23: the scope goes into firstArg, the timeslot into secondArg, and the helpers
     * callback into thirdArg, which runs after layout when the helpers hash changes.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        timeslot: Timeslot,
        flag: Boolean,
        changedBits: Int
    ) : this(scope, timeslot, onHelpersChanged, flag, changedBits, 23)

    /**
     * Selects case 17: the scope, the label text, and the helpers callback fill the three slots in
     * that order.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        text: String,
        changedBits: Int,
        flag: Boolean
    ) : this(scope, text, onHelpersChanged, flag, changedBits, 17)

    /**
     * Generic form that takes an explicit caseIndex. It differs from the other two generic forms
     * only in where the Boolean sits, and it requires the third argument to be a function.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        flag: Boolean,
        thirdArg: Function<*>,
        changedBits: Int,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, flag, changedBits, caseIndex)

    /**
     * Generic form with the Boolean in second position. The values land in the same slots as the
     * primary constructor.
     */
    constructor(
        firstArg: Any?,
        flag: Boolean,
        secondArg: Any?,
        thirdArg: Any?,
        changedBits: Int,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, flag, changedBits, caseIndex)

    /**
     * Selects case 1 (SwitchRow). The text comes first in the parameter list but is stored in
     * secondArg, after the modifier.
     */
    constructor(text: String, flag: Boolean, onClick: () -> Unit, modifier: Modifier, changedBits: Int) :
        this(modifier, text, onClick, flag, changedBits, 1)

    /**
     * Selects case 5, the checkbox. enabled is stored in flag, and case 5 passes it first to
     * CheckboxImpl. value goes into secondArg and colors into thirdArg.
     */
    constructor(
        enabled: Boolean,
        value: ToggleableState,
        modifier: Modifier,
        colors: CheckboxColors,
        changedBits: Int
    ) : this(modifier, value, colors, enabled, changedBits, 5)

    /**
     * Selects case 19. iconRes is stored in the changedBits slot and drawn as the card icon. The
     * MutableState goes into firstArg, and the label and last digits go into the other two slots
     * for the masked card text.
     */
    constructor(flag: Boolean, state: MutableState<Boolean>, iconRes: Int, label: String, lastDigits: String) :
        this(state, label, lastDigits, flag, iconRes, 19)

    /**
     * Generic form with the Boolean first. It is otherwise the same as the primary constructor.
     */
    constructor(
        flag: Boolean,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        changedBits: Int,
        caseIndex: Int
    ) : this(firstArg, secondArg, thirdArg, flag, changedBits, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unused: Int) {
        // Any caseIndex outside 0 to 25 falls to the else branch, which treats the slots as a chip
        // row's arguments.
        when (caseIndex) {
            0 -> {
                // Like most delegating cases, this passes updateChangedFlags(changedBits or 1).
                // Setting the lowest bit marks the call as forced, so the callee does not skip.
                // For example, changedBits 6 becomes 7.
                ItemHolder.TopLevel(
                    firstArg as Modifier,
                    secondArg as Int?,
                    flag,
                    thirdArg as (() -> Unit),
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            1 -> {
                // SwitchRow takes the changed mask and composer first, before its content
                // arguments, unlike most callees here.
                SwitchRow(
                    updateChangedFlags(changedBits or 1),
                    composer,
                    firstArg as Modifier,
                    secondArg as String,
                    thirdArg as (() -> Unit),
                    flag
                )
            }

            2 -> {
                OptionItem(
                    firstArg as Modifier,
                    secondArg as OptionData,
                    thirdArg as OptionItemEvents,
                    flag,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            // Here firstArg is the activity instance itself, and its member composable is called
            // on it.
            3 -> {
                (firstArg as MainActivity).MainActivityContent(
                    secondArg as q0_2,
                    thirdArg as D_2,
                    flag,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            4 -> {
                ScreenRow(
                    firstArg as Modifier,
                    secondArg as BottomButtonsBarState,
                    flag,
                    thirdArg as OnboardingStepHandler,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            5 -> {
                // The checkbox gets the enabled flag first, then the state, then the modifier
                // stored in firstArg.
                CheckboxImpl(
                    flag,
                    secondArg as ToggleableState,
                    firstArg as Modifier,
                    thirdArg as CheckboxColors,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            6 -> {
                // firstArg holds a String here, not a Modifier. secondArg is a String callback and
                // thirdArg a no-argument callback.
                ComposeNavGraph(
                    flag,
                    firstArg as String,
                    secondArg as (String) -> Unit,
                    thirdArg as (() -> Unit),
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            7 -> {
                ClickableCard(
                    firstArg as Modifier,
                    flag,
                    thirdArg as (() -> Unit),
                    secondArg as @Composable () -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            8 -> {
                // Cases 8, 9, 12 and 13 share a slot layout: flag, an item or section state, a
                // Set, and a StateSet.
                ItemSelectionRow(
                    flag,
                    firstArg as ItemState,
                    secondArg as Set<*>,
                    thirdArg as StateSet,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            9 -> {
                CreditDetailsContent(
                    flag,
                    firstArg as CreditItemState,
                    secondArg as Set<*>,
                    thirdArg as StateSet,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            10 -> {
                // Same slot layout and argument order as SwitchRow in case 1, but delegates to
                // ButtonRow.
                ButtonRow(
                    updateChangedFlags(changedBits or 1),
                    composer,
                    firstArg as Modifier,
                    secondArg as String,
                    thirdArg as (() -> Unit),
                    flag
                )
            }

            11 -> {
                // Inline ConstraintLayout content. The scope's helpers hash is saved before reset
                // so the end of this case can tell whether the constraint helpers changed.
                val scope = firstArg as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                // reset clears the references left by the previous pass, so createRefs hands out
                // fresh anchors each time.
                scope.reset()
                with(scope) {
                    val (anchorFirst, anchorSecond, anchorThird) = createRefs()

                    // Leading icon; its drawable id is carried in changedBits.
                    Icon(
                        painter = drawablePainter(changedBits),
                        contentDescription = "left-icon",
                        modifier = Modifier.constrainAs(anchorFirst, FoodListConstraints.constrainBottom),
                        tint = contentColor()
                    )

                    // The remember keys are the two neighbouring refs, so the constraint lambda is
                    // rebuilt only when those refs change. The middle column stretches between the
                    // icon's end and the arrow's start.
                    val secondConstraints = remember<ConstrainScope.() -> Unit>(anchorFirst, anchorThird) {
                        {
                            start.linkTo(anchorFirst.end)
                            end.linkTo(anchorThird.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                    }
                    Column(modifier = Modifier.constrainAs(anchorSecond, secondConstraints)) {
                        // Reads the filter item inside the column, where both text lines need it.
                        val filterItem = secondArg as MenuDetailsFilterItemState

                        // Both lines are single-line and ellipsized, so long labels never push the
                        // arrow out of the row.
                        Text(
                            text = filterItem.textPrimary.resolve(),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = contentColor(),
                                fontSize = 12.sp,
                                fontWeight = U0.z_2.B,
                                fontFamily = AppFontFamily
                            )
                        )

                        // The summary line is drawn only when the resolved secondary text is
                        // non-empty. An empty string removes the second line entirely, rather than
                        // leaving a blank one.
                        val summaryText = filterItem.textSecondary.resolve()
                        if (summaryText.isNotEmpty()) {
                            Text(
                                text = filterItem.textSecondary.resolve(),
                                modifier = Modifier.fillMaxWidth().alpha(0.6f),
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = contentColor(),
                                    fontSize = 12.sp,
                                    fontWeight = U0.z_2.B,
                                    fontFamily = AppFontFamily
                                )
                            )
                        }
                    }

                    // The arrow stays in the layout but is invisible unless flag is set.
                    Icon(
                        painter = drawablePainter(2131231028),
                        contentDescription = "arrow-down",
                        modifier = Modifier
                            .alpha(if (flag) 1.0f else 0.0f)
                            .constrainAs(anchorThird, FoodListConstraints.constrainEnd),
                        tint = IconColors.tint()
                    )
                    // Fixed 12 dp spacer after the arrow. It has no constrainAs modifier.
                    Spacer(modifier = Modifier.width(12.dp))
                }

                // After layout, a changed helpers hash is reported by calling the thirdArg
                // callback. An unchanged hash makes no call.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (thirdArg as () -> Unit)()
                }
            }

            12 -> {
                ClickableSurface(
                    flag,
                    firstArg as SectionState,
                    secondArg as Set<*>,
                    thirdArg as StateSet,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            13 -> {
                FilteredItemsRowContent(
                    flag,
                    firstArg as SectionState,
                    secondArg as Set<*>,
                    thirdArg as StateSet,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            14 -> {
                // Unlike the other delegating cases, changedBits is passed as given, without the
                // forced bit, and no composer is supplied.
                OptionRow(
                    secondArg as OptionGroup,
                    flag,
                    changedBits,
                    firstArg as Modifier,
                    thirdArg as (Int) -> Unit
                )
            }

            15 -> {
                LabelRow(
                    updateChangedFlags(changedBits or 1),
                    composer,
                    firstArg as Modifier,
                    secondArg as String,
                    thirdArg as (() -> Unit),
                    flag
                )
            }

            16 -> {
                // The sort item receives its label first, then the flag, then secondArg and the
                // Int callback.
                SortItem(
                    firstArg as String,
                    flag,
                    secondArg as E_2,
                    thirdArg as (Int) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            17 -> {
                // Same save, reset and compare steps on the helpers hash as case 11.
                val scope = firstArg as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    val (anchorFirst, anchorSecond) = createRefs()

                    // Keyed on the radio's ref, so the text fills the space from the parent start
                    // up to the radio image.
                    val textConstraints = remember<ConstrainScope.() -> Unit>(anchorSecond) {
                        {
                            start.linkTo(parent.start)
                            end.linkTo(anchorSecond.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                    }
                    // secondArg holds the plain label string from the case-17 constructor.
                    Text(
                        text = secondArg as String,
                        modifier = Modifier.constrainAs(anchorFirst, textConstraints),
                        color = secondaryContentColor(),
                        maxLines = 1,
                        style = AppTypography.label
                    )

                    // flag chooses between two drawables, so a selected row and an unselected row
                    // show different radio images.
                    Image(
                        painter = drawablePainter(if (flag) 2131231177 else 2131231176),
                        contentDescription = "radio",
                        modifier = Modifier.constrainAs(anchorSecond, ConstraintAnchorLambda.START_ANCHORS)
                    )
                }

                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (thirdArg as () -> Unit)()
                }
            }

            18 -> {
                // A modifier, a string, the flag, and a ScreenState in thirdArg.
                RatingSummary(
                    firstArg as Modifier,
                    secondArg as String,
                    flag,
                    thirdArg as ScreenState,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            19 -> {
                // The 8 dp value serves both as the end padding of the outer row and as the gap
                // between icon and text.
                val rowSpacing = 8.dp
                // The outer row is at least 56 dp tall, with vertical padding of 12 dp on each
                // side and 16 dp at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .padding(vertical = 12.dp)
                        .padding(start = 16.dp)
                        .padding(end = rowSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner row holds the icon and the text 8 dp apart, and keeps them
                    // together at the start.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(rowSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Card icon; its drawable id is carried in changedBits.
                        Image(
                            painter = drawablePainter(changedBits),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                        // Builds the label from secondArg and thirdArg, so "Card" and "1234" give
                        // "Card •••• 1234". When flag is true the text is drawn at half opacity.
                        MaterialText(
                            text = (secondArg as String) + " •••• " + (thirdArg as String),
                            modifier = Modifier.alpha(if (flag) 0.5f else 1.0f),
                            color = appColors().text
                        )
                    }

                    // firstArg is the MutableState<Boolean> from the case-19 constructor. The
                    // button only ever sets it to true and never clears it.
                    val state = firstArg as MutableState<Boolean>
                    // The click lambda is remembered against the state, so it is rebuilt only when
                    // a different state object arrives. The button is disabled whenever flag is
                    // true.
                    IconButton(
                        onClick = remember(state) { { state.value = true } },
                        modifier = Modifier.size(24.dp),
                        enabled = !flag,
                        content = CardActionIcon
                    )
                }
            }

            20 -> {
                // Unlike cases 8 to 13, the StateSet sits in secondArg here, and thirdArg holds
                // the content callbacks.
                ActionSheetContent(
                    flag,
                    firstArg as SectionState,
                    secondArg as StateSet,
                    thirdArg as ContentCallbacks,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            21 -> {
                // thirdArg is a String callback, and secondArg the current text.
                SearchRow(
                    firstArg as SelectionCard,
                    secondArg as String,
                    flag,
                    thirdArg as (String) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            22 -> {
                // The label is a UiText, and thirdArg is again a ScreenState.
                ButtonColumn(
                    firstArg as Modifier,
                    secondArg as UiText,
                    flag,
                    thirdArg as ScreenState,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            23 -> {
                // Same save, reset and compare steps on the helpers hash as cases 11 and 17.
                val scope = firstArg as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    val (anchorIcon, anchorTime) = createRefs()

                    // The info row stretches from the parent start to the start of the basket
                    // text, so the text keeps its width on the right.
                    val rowConstraints = remember<ConstrainScope.() -> Unit>(anchorTime) {
                        {
                            start.linkTo(parent.start)
                            end.linkTo(anchorTime.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                    }
                    val rowModifier = Modifier.constrainAs(anchorIcon, rowConstraints)
                    val timeslot = secondArg as Timeslot

                    // Both ends of the timeslot are moved to the device's default zone before
                    // formatting. The same instant is kept and only the displayed local time
                    // changes.
                    val zonedStart = timeslot.start.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())
                    val zonedEnd = timeslot.end.toZonedDateTime().withZoneSameInstant(ZoneId.systemDefault())

                    // One formatted string covers the whole range, built from the two converted
                    // times.
                    val formattedRange = DateRange.format(zonedStart, zonedEnd)

                    // The formatted range is the primary text, and the secondary text is an empty
                    // DynamicString.
                    InfoRow(
                        rowModifier,
                        2131231054,
                        DynamicString(formattedRange),
                        DynamicString("")
                    )

                    // The basket text is pinned to the parent end and to the top and bottom of the
                    // info row, so the two stay vertically aligned.
                    val timeConstraints = remember<ConstrainScope.() -> Unit>(anchorIcon) {
                        {
                            end.linkTo(parent.end)
                            top.linkTo(anchorIcon.top)
                            bottom.linkTo(anchorIcon.bottom)
                        }
                    }
                    // flag decides whether the basket text is shown as selected.
                    BasketText(
                        modifier = Modifier.constrainAs(anchorTime, timeConstraints),
                        selected = flag
                    )
                }

                // As in cases 11 and 17, the thirdArg callback runs only when the helpers hash
                // differs from the one saved before reset.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (thirdArg as () -> Unit)()
                }
            }

            24 -> {
                // The two Strings in secondArg and thirdArg are passed in that order, after the
                // flag.
                ScheduleText(
                    firstArg as Modifier,
                    flag,
                    secondArg as String,
                    thirdArg as String,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            25 -> {
                // Takes the widget's config and its view model, followed by the flag and a
                // no-argument callback.
                FilterWidget(
                    firstArg as FilterWidgetConfig,
                    secondArg as FilterWidgetViewModel,
                    flag,
                    thirdArg as (() -> Unit),
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }

            else -> {
                // Fallback for every caseIndex not listed above, including negative values and
                // values above 25.
                ChipRowDefault(
                    firstArg as String,
                    secondArg as ChipState,
                    flag,
                    thirdArg as (() -> Unit),
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }
        }
    }
}
