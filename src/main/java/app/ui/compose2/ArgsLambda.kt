/*
 * Holds the arguments for one of two row composables and replays them when invoked with a
 * Composer. The constructor used fixes kind: the first sets 0 and leads to
 * ComposeHelpers.selectionRow with both strings, the second sets 1 and leads to rowSection, with
 * the item and style kept in the untyped first and second slots. Fields that a constructor does
 * not set keep their defaults, such as null or 0.
 */
package app.ui.compose2

import a0.*

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.selection.ComposeHelpers
import app.ui.widgets.RowSectionItem
import app.ui.widgets.rowSection

class ArgsLambda : Function2<Composer, Int, Unit> {
    private var kind: Int = 0
    private var modifier: Modifier? = null
    private var text: String? = null
    private var text2: String? = null
    private var onChange: Function1<Int, Unit>? = null
    private var enabled: Boolean = false
    private var count: Int = 0
    private var changed: Int = 0
    private var index: Int = 0
    private var mask: Int = 0
    /**
     * Only the second constructor sets first and second, and invoke casts them back to
     * RowSectionItem and q0.n_2.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var changed2: Int = 0

    constructor(
        modifier: Modifier,
        text: String,
        text2: String,
        enabled: Boolean,
        count: Int,
        index: Int,
        mask: Int,
        onChange: Function1<Int, Unit>,
        changed: Int,
        changed2: Int
    ) {
        this.kind = 0
        this.modifier = modifier
        this.text = text
        this.text2 = text2
        this.enabled = enabled
        this.count = count
        this.index = index
        this.mask = mask
        this.onChange = onChange
        this.changed = changed
        this.changed2 = changed2
    }

    constructor(
        item: RowSectionItem,
        enabled: Boolean,
        count: Int,
        modifier: Modifier,
        onChange: Function1<Int, Unit>,
        index: Int,
        mask: Int,
        style: q0.n_2,
        changed: Int,
        changed2: Int
    ) {
        this.kind = 1
        this.first = item
        this.enabled = enabled
        this.count = count
        this.modifier = modifier
        this.onChange = onChange
        this.index = index
        this.mask = mask
        this.second = style
        this.changed = changed
        this.changed2 = changed2
    }

    /**
     * The changed argument passed in is ignored. Instead the stored changed value, with its lowest
     * bit set, goes through a0.r.a0, and changed2 is passed as stored. The !! on modifier, text,
     * text2 and onChange holds for kind 0 because only the first constructor sets that kind, and
     * it fills all four.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeHelpers.selectionRow(
                modifier!!, text!!, text2!!, enabled, count, index, mask, onChange!!,
                composer, a0.r.a0(this.changed or 1), changed2
            )
            else -> rowSection(
                first as RowSectionItem, enabled, count, modifier!!, onChange!!, index, mask, second as q0.n_2,
                composer, a0.r.a0(this.changed or 1), changed2
            )
        }
    }
}
