/*
 * Captures the arguments of one of two composable calls and replays that call whenever it is
 * invoked with a Composer. The constructor chosen sets kind: kind 0 replays
 * ComposeHelpers.roomTriggerName and kind 1 replays ControlComposables.ControlRow. The title,
 * content, count and flags fields are shared between the kinds and hold different types and roles
 * in each. Every replay passes its stored changed mask through updateChangedFlags with the lowest
 * bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.db.util.ComposeHelpers
import app.ui.widgets.ControlComposables
import app.data.config.ResourceText
import app.data.config.UiText

class ComposableContentLambda : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any nonzero value as
     * the ControlRow case.
     */
    private val kind: Int
    private val modifier: Modifier
    // The second constructor keeps its optional value here
    private val title: Any?
    // The second constructor keeps its second callback here
    private val content: Any?
    private val index: Int
    private val onClick: () -> Unit
    // Changed flags for the first constructor, a plain value for the second
    private val count: Int
    private val flags: Int

    constructor(
        modifier: Modifier,
        title: ResourceText,
        content: UiText,
        index: Int,
        onClick: () -> Unit,
        changed: Int,
        flags: Int
    ) {
        this.kind = 0
        this.modifier = modifier
        this.title = title
        this.content = content
        this.index = index
        this.onClick = onClick
        this.count = changed
        this.flags = flags
    }

    constructor(
        modifier: Modifier,
        index: Int,
        count: Int,
        selected: Int?,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        changed: Int
    ) {
        this.kind = 1
        this.modifier = modifier
        this.index = index
        this.count = count
        this.title = selected
        this.onClick = onClick
        this.content = onSecondaryClick
        this.flags = changed
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            // For example a stored mask of 4 becomes 5 before updateChangedFlags; kind 0 also
            // forwards flags unaltered as its final argument.
            0 -> ComposeHelpers.roomTriggerName(
                modifier,
                title as ResourceText,
                content as UiText,
                index,
                onClick,
                composer,
                updateChangedFlags(count or 1),
                flags
            )
            else -> ControlComposables.ControlRow(
                modifier,
                index,
                count,
                title as Int?,
                onClick,
                content as () -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
