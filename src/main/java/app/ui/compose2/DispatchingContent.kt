/*
 * Acts as a restartable composable lambda that reruns one of fifteen text composables chosen by
 * selector, passing each the same flags, composer, modifier and text. Selector values 0 through 13
 * pick a named composable; any other value, negative ones included, falls through to separator.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.TabComposables
import app.ui.common.noteText
import app.ui.common.separator
import app.ui.common.sign
import app.ui.logo.LogoWithNameHolder
import app.ui.popup.popText
import app.ui.sample.SampleNodeKt
import app.ui.search.SearchResultTitle
import app.ui.section.SectionTitle
import app.ui.sign.signText
import app.util.UiHelpers
import app.util2.Helpers

class DispatchingContent(private val text: String, private val modifier: Modifier, private val changedFlags: Int, private val selector: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * Takes modifier before text and only reorders them into the primary constructor.
     */
    constructor(modifier: Modifier, text: String, changedFlags: Int, selector: Int) : this(text, modifier, changedFlags, selector)

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; the stored mask plus the force bit drives the
        // rerun, so the chosen composable does not skip.
        val s = updateChangedFlags(changedFlags or 1)
        when (selector) {
            0 -> htmlText(s, composer, modifier, text)
            1 -> UiHelpers.textBlock(s, composer, modifier, text)
            2 -> LabelText(s, composer, modifier, text)
            3 -> popText(s, composer, modifier, text)
            4 -> Helpers.ItemList(s, composer, modifier, text)
            5 -> UiHelpers.secondaryButton(s, composer, modifier, text)
            6 -> LogoWithNameHolder.logoWithName(s, composer, modifier, text)
            7 -> SampleNodeKt.compositeScreen(s, composer, modifier, text)
            8 -> signText(s, composer, modifier, text)
            9 -> SectionTitle(s, composer, modifier, text)
            10 -> SearchResultTitle(s, composer, modifier, text)
            11 -> sign(s, composer, modifier, text)
            12 -> noteText(s, composer, modifier, text)
            13 -> TabComposables.titleText(s, composer, modifier, text)
            else -> separator(s, composer, modifier, text)
        }
    }
}
