/*
 * Renders one of two message bars, picked by kind, and each bar's click handler passes a fixed
 * boolean into the captured FlagCallback. Kind 0 shows the bar with an empty text and a handler
 * that passes false. Any other kind looks up the Recommended label and uses a handler that passes
 * true. The handler is cached in the composition and rebuilt only when the callback changes, so
 * recompositions reuse one BooleanSetterLambda.
 */
package business.details.ui

import androidx.compose.runtime.Composer
import callbacks.FlagCallback
import com.jalbenia.tech.R
import kotlin.jvm.internal.Lambda
import labels.QuickLabels
import messages.MessageBar

/**
 * Animated visibility lambda.
 */
class AnimatedVisibilityLambda(
    @JvmField val callback: FlagCallback,
    @JvmField val kind: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1042581408)
                // Comparing the callback with its last recorded value decides whether the cached
                // handler is stale, so a new callback gets a new handler instead of the old one.
                val callbackChanged = currentComposer.changed(callback)
                var onClick = currentComposer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = BooleanSetterLambda(callback, 0)
                    currentComposer.updateRememberedValue(onClick)
                }
                currentComposer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                MessageBar.show(null, 2131951687, 0.0f, "", onClick as () -> Unit, currentComposer, 3072)
            }
            else -> {
                val currentComposer = composer as Composer
                val text = QuickLabels.get(currentComposer, R.string.Recommended)
                // Same caching as the kind 0 branch, but keyed in its own group and building a
                // handler that passes true.
                currentComposer.startReplaceableGroup(1042591683)
                val callbackChanged = currentComposer.changed(callback)
                var onClick = currentComposer.rememberedValue()
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = BooleanSetterLambda(callback, 1)
                    currentComposer.updateRememberedValue(onClick)
                }
                currentComposer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                MessageBar.show(null, 2131951688, 0.0f, text, onClick as () -> Unit, currentComposer, 0)
            }
        }
    }
}
