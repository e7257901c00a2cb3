/*
 * Replays one of twelve composable calls chosen by caseIndex, handing each callee the captured
 * receiver, argument and flag in the order it takes them. One class serves many call sites. Each
 * site stores its values untyped, and invoke casts them back only inside the branch it picks. A
 * receiver or argument whose type does not match the chosen case therefore fails with a
 * ClassCastException during composition.
 */
package app.actions3

import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import badgedata.BadgeState
import badges.StatusBadge
import bannerdata.BannerState
import banners.BannerView
import extradata.ExtraOptions
import extras.ExtraOptionsView
import formdata.FormField
import forms.FormFieldView
import headers.HeaderState
import headerviews.HeaderView
import labels.LabelText
import listings.ListingItem
import panels.PanelConfig
import panels.PanelContent
import panels.PanelState
import rows.ListingRow
import rows.RowButtonLabel
import sections.SectionItem
import sectionstate.SectionInteraction
import sectionviews.SectionView
import toggles.ToggleButton

class ComposeDispatchLambda(
    val receiver: Any?,
    val argument: Any?,
    val flag: Boolean,
    val changedBits: Int,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The two extra constructors take the same five values in other orders and only pass them on
     * to the primary one. Each puts the Boolean in a different position, which keeps the three JVM
     * signatures distinct.
     */
    constructor(
        receiver: Any?,
        flag: Boolean,
        argument: Any?,
        changedBits: Int,
        caseIndex: Int,
    ) : this(receiver, argument, flag, changedBits, caseIndex)

    constructor(
        flag: Boolean,
        receiver: Any?,
        argument: Any?,
        changedBits: Int,
        caseIndex: Int,
    ) : this(receiver, argument, flag, changedBits, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The flags are computed once, with bit 0 set (the bit Compose treats as forcing
        // recomposition), and shared by whichever branch runs.
        val changed = updateChangedFlags(changedBits or 1)
        // Indices 0 to 10 each map to one callee, and any other value, including a negative one,
        // falls to ExtraOptionsView. For example, caseIndex 5 reads receiver as a
        // ResolvedTextDirection and argument as a TextFieldSelectionManager for
        // TextFieldSelectionHandle.
        when (caseIndex) {
            0 -> RowButtonLabel(receiver as String, argument as String, flag, composer, changed)
            1 -> ToggleButton(receiver as Modifier, flag, argument as () -> Unit, composer, changed)
            2 -> StatusBadge(receiver as Modifier, argument as BadgeState, flag, composer, changed)
            3 -> BannerView(receiver as Modifier, flag, argument as BannerState, composer, changed)
            4 -> ListingRow(receiver as Modifier, argument as ListingItem, flag, composer, changed)
            5 -> TextFieldSelectionHandle(
                flag,
                receiver as ResolvedTextDirection,
                argument as TextFieldSelectionManager,
                composer,
                changed
            )
            6 -> HeaderView(flag, receiver as HeaderState, argument as PanelConfig, composer, changed)
            7 -> SectionView(receiver as SectionItem, flag, argument as SectionInteraction, composer, changed)
            8 -> LabelText(receiver as String, argument as Modifier, flag, composer, changed)
            9 -> PanelContent(receiver as PanelState, flag, argument as (Any?) -> Unit, composer, changed)
            10 -> FormFieldView(receiver as FormField, argument as (Any?) -> Unit, flag, composer, changed)
            else -> ExtraOptionsView(receiver as Modifier, argument as ExtraOptions, flag, composer, changed)
        }
    }
}
