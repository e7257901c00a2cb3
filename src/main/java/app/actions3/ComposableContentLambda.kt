/*
 * Stores the arguments of one of two composable calls so the call can be run again later as a
 * (Composer, Int) -> Unit. The first constructor stores a circle icon button's color, content,
 * callback and modifier. The second stores a text call's string, modifier, color and style. invoke
 * uses mode to choose the call, and applies !! only to the fields that the matching constructor
 * filled in. invoke ignores its own flags argument and passes the stored changedFlags on instead.
 */
package app.actions3

import runtimeutil.ComposerUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common2.ComposeUtils
import textstyle.TextStyleConfig
import textui.TextComposables
import content.ContentHolder

class ComposableContentLambda : Function2<Composer?, Int, Unit> {
    private val changedFlags: Int;
    private val color: Long;
    private val content: ContentHolder?;
    private val callback: (() -> Unit)?;
    private val modifier: Modifier;
    /**
     * Holds 0 from the icon-button constructor and 1 from the text constructor; invoke treats any
     * value other than 0 as the text case.
     */
    private val mode: Int;
    private val text: String?;
    private val style: TextStyleConfig?;

    constructor(color: Long, content: ContentHolder, callback: () -> Unit, modifier: Modifier, changedFlags: Int) {
        mode = 0;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.content = content;
        this.callback = callback;
        text = null;
        style = null;
    };

    constructor(text: String, modifier: Modifier, color: Long, style: TextStyleConfig, changedFlags: Int) {
        mode = 1;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        content = null;
        callback = null;
        this.text = text;
        this.style = style;
    }

    // Re-runs the captured composable call; bit 1 of the flags forces recomposition.
    override operator fun invoke(composer: Composer?, flags: Int) {
        // The composer received here is passed straight through, so each run reuses the stored
        // arguments unchanged.
        when (mode) {
            0 -> ComposeUtils.CircleIconButton(
                color,
                content!!,
                callback!!,
                modifier,
                composer,
                ComposerUtils.updateChangedFlags(changedFlags or 1)
            )

            else -> TextComposables.Text(
                text!!,
                modifier,
                color,
                style!!,
                composer,
                ComposerUtils.updateChangedFlags(changedFlags or 1)
            )
        }
    };
}
