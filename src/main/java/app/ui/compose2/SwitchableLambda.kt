/*
 * Captures either a modifier or a list, plus two flag values, and when invoked calls one of seven
 * composables chosen by kind. The list constructor always sets kind 6, which reaches itemList. The
 * modifier constructor takes kind from its caller and needs a value from 0 to 5, because every
 * other value also reaches itemList, which casts payload to List.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lists.itemList
import app.ui.pager.pagerList
import app.ui.selection.ComposeHelpers
import app.ui.tags.tagRow
import app.ui.widgets.footerLabel
import app.ui.widgets.iconRow
import app.ui.widgets.labelRow

class SwitchableLambda : Function2<Composer, Int, Unit> {
    private var kind: Int = 6
    private var payload: Any? = null
    private var flagsA: Int = 0
    private var flagsB: Int = 0

    constructor(flagsA: Int, flagsB: Int, list: List<*>) {
        this.kind = 6
        this.payload = list
        this.flagsA = flagsA
        this.flagsB = flagsB
    }

    constructor(modifier: Modifier, flagsA: Int, flagsB: Int, kind: Int) {
        this.kind = kind
        this.payload = modifier
        this.flagsA = flagsA
        this.flagsB = flagsB
    }

    /**
     * Kinds 0 and 3 pass flagsA as is and set the low bit of flagsB. Kinds 1, 2, 4 and 5 set the
     * low bit of flagsA and pass flagsB as is. itemList receives flagsA as its first plain
     * argument. The changed argument is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeHelpers.statusRow(payload as Modifier, composer, flagsA, a0.r.a0(flagsB or 1))
            1 -> pagerList(payload as Modifier, composer, a0.r.a0(flagsA or 1), flagsB)
            2 -> labelRow(payload as Modifier, composer, a0.r.a0(flagsA or 1), flagsB)
            3 -> tagRow(payload as Modifier, composer, flagsA, a0.r.a0(flagsB or 1))
            4 -> footerLabel(payload as Modifier, composer, a0.r.a0(flagsA or 1), flagsB)
            5 -> iconRow(payload as Modifier, composer, a0.r.a0(flagsA or 1), flagsB)
            else -> itemList(flagsA, payload as List<*>, composer, a0.r.a0(flagsB or 1))
        }
    }
}
