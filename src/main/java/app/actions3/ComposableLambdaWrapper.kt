/*
 * Wraps a composable call as a Composer-and-Int function so it can be run again later with the
 * arguments captured when it was built. The integer type picks which of nine composables runs and
 * what content is cast to. The three secondary constructors only reorder their parameters, and the
 * Function0 form fixes type to 8, which falls to the else branch.
 */
package app.actions3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.action.ActionContent
import app.common.ScreenContent
import app.dialog.DialogContent
import app.editor.EditorState
import app.fields.FieldsSection
import app.input.InputState
import app.items.ItemsModel
import app.layout.LayoutState
import app.list.ListContent
import app.panel.PanelContent
import app.screen.ScreenModel
import app.screen.ScreenState
import app.section.SectionModel
import app.selection.SelectableContent
import app.selection.ToggleIndicator
import app.text.TextContent
import app.ui.util.ComposerUtils

// Re-runs one of several composables, picked by [type], with the captured arguments.
class ComposableLambdaWrapper private constructor(
    val type: Int,
    val content: Any?,
    val enabled: Boolean,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Same fields as the primary constructor, with content and type in a different parameter
     * order.
     */
    constructor(content: Any?, enabled: Boolean, changedFlags: Int, type: Int) :
        this(type, content, enabled, changedFlags)

    constructor(enabled: Boolean, content: Any?, changedFlags: Int, type: Int) :
        this(type, content, enabled, changedFlags)

    constructor(enabled: Boolean, content: Function0<Unit>, changedFlags: Int) :
        this(8, content, enabled, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, n: Int) {
        // The incoming n is ignored: the flags come from the stored changedFlags with bit 0 set (4
        // becomes 5), then pass through ComposerUtils.updateChangedFlags.
        val flags = ComposerUtils.updateChangedFlags(changedFlags or 1)
        // content must be the type this branch casts it to, or the cast throws; null content also
        // fails these non-null casts, and any type outside 0 to 7 is treated as an action lambda.
        when (type) {
            0 -> SelectableContent(enabled, content as SectionModel, composer, flags)
            1 -> FieldsSection(content as InputState, enabled, composer, flags)
            2 -> PanelContent(enabled, content as LayoutState, composer, flags)
            3 -> ToggleIndicator(content as Modifier, enabled, composer, flags)
            4 -> ListContent(content as ItemsModel, enabled, composer, flags)
            5 -> TextContent(content as EditorState, enabled, composer, flags)
            6 -> DialogContent(enabled, content as ScreenState, composer, flags)
            7 -> ScreenContent(enabled, content as ScreenModel, composer, flags)
            else -> ActionContent(enabled, content as Function0<Unit>, composer, flags)
        }
    }
}
