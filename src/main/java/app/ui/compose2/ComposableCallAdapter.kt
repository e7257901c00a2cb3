/*
 * A single restart lambda class serves several composables. Each public constructor stores its
 * arguments into the same untyped fields with a fixed kind, and invoke casts them back and calls
 * the matching function: kind 0 goes to SectionHeader, 1 to SectionWidget, 2 to IconLabelRow, and
 * anything else to androidx.compose.animation.a_2.b. Which argument lands in target, modifier or
 * label depends on the constructor, so a constructor and its invoke branch must always be changed
 * together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.ItemModel
import app.ui.rows.IconLabelRow
import app.ui.sections.SectionHeader
import app.ui.widgets.SectionWidget
import kotlin.jvm.internal.Lambda

// Restart lambda shared by four composables; kind selects which one is recomposed
class ComposableCallAdapter private constructor(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean,
    val modifier: Any?,
    val action: Any?,
    val extra: Any?,
    val label: Any?,
    val body: Any?,
    val number: Int,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 3 puts the scope in target, visible in enabled, enter in action, exit in extra, text in
     * label and content in body.
     */
    constructor(
        scope: ColumnScope?,
        visible: Boolean,
        modifier: Modifier?,
        enter: x.y_2?,
        exit: x.z_2?,
        text: String?,
        content: Function3<*, *, *, *>?,
        changed: Int,
        default: Int
    ) : this(3, scope, visible, modifier, enter, exit, text, content, changed, default)

    /**
     * Kind 0 swaps the two modifiers: modifier1 goes into target and the first modifier into
     * modifier. onClick goes into action, content into extra and body into body.
     */
    constructor(
        modifier: Modifier?,
        modifier1: Modifier?,
        text: String?,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        body: Function3<*, *, *, *>?,
        content: ComposableLambda?,
        changed: Int,
        default: Int
    ) : this(0, modifier1, enabled, modifier, onClick, content, text, body, changed, default)

    /**
     * Kind 2 puts the item in target, icon in label, text in body and onSecondaryClick in extra.
     */
    constructor(
        modifier: Modifier?,
        item: ItemModel?,
        icon: Int?,
        text: Int?,
        enabled: Boolean,
        onClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
        changed: Int,
        default: Int
    ) : this(2, item, enabled, modifier, onClick, onSecondaryClick, icon, text, changed, default)

    /**
     * Kind 1 alone stores a plain value in number and its changed int in flags. It has no default
     * int, so invoke sets the low bit on flags instead of number.
     */
    constructor(
        text: String?,
        text1: String?,
        text2: String?,
        value: Int,
        text3: String?,
        text4: String?,
        item: ItemModel?,
        enabled: Boolean,
        changed: Int
    ) : this(1, text2, enabled, text1, text3, item, text, text4, value, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val changedFlags = updateChangedFlags(number or 1)
                SectionHeader(
                    modifier as Modifier?, target as Modifier?, label as String?, enabled, action as (() -> Unit)?,
                    body as Function3<Any?, Any?, Any?, Any?>?, extra as ComposableLambda?, composer,
                    changedFlags, flags
                )
            }
            1 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                // Here label, modifier, target, action and body all hold Strings, cast back in
                // SectionWidget's argument order.
                SectionWidget(
                    label as String?, modifier as String?, target as String?, number, action as String?,
                    body as String?, extra as ItemModel?, enabled, composer, changedFlags
                )
            }
            2 -> {
                val changedFlags = updateChangedFlags(number or 1)
                IconLabelRow(
                    modifier as Modifier?, target as ItemModel?, label as Int?, body as Int?, enabled,
                    action as (() -> Unit)?, extra as (() -> Unit)?, composer, changedFlags, flags
                )
            }
            else -> {
                val changedFlags = updateChangedFlags(number or 1)
                androidx.compose.animation.a_2.b(
                    target as ColumnScope?, enabled, modifier as Modifier?, action as x.y_2?, extra as x.z_2?,
                    label as String?, body as Function3<Any?, Any?, Any?, Any?>?, composer, changedFlags, flags
                )
            }
        }
    }
}
