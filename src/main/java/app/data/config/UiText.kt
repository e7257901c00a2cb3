package app.data.config

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

sealed class UiText {

    fun resolve(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is ResourceText -> context.getString(resId, *args)
        }
    }

    /**
     * Only callable during composition; both when blocks need a branch for each new subclass.
     */
    @Composable
    fun resolveCompose(): String {
        return when (this) {
            is DynamicString -> value
            is ResourceText -> stringResource(resId, *args)
        }
    }

    /** The text during composition, under the name the sign-in forms use (resolveCompose). */
    @Composable
    fun resolveComposable(): String = resolveCompose()

    /** The text during composition, under the name the business details screen uses. */
    @Composable
    fun asString(): String = resolveCompose()

    /** The same text for compiled-form callers, which hand over the composer themselves. */
    @Suppress("UNCHECKED_CAST")
    fun resolveComposable(composer: Composer): String {
        val text: @Composable () -> String = { resolveCompose() }
        return (text as (Composer, Int) -> String)(composer, 0)
    }
}
