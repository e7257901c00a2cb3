package app.ui.util

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * A modifier node that receives hardware key events as the platform's KeyEvent: dispatchKeyEvent
 * when the focused node gets the event, interceptNativeKeyEvent before that (the pre-pass).
 * Each returns whether it consumed the event.
 */
interface ActivityBackLambda : KeyInputModifierNode {
    fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean

    fun interceptNativeKeyEvent(event: android.view.KeyEvent): Boolean

    override fun onKeyEvent(event: KeyEvent): Boolean = dispatchKeyEvent(event.nativeKeyEvent)

    override fun onPreKeyEvent(event: KeyEvent): Boolean = interceptNativeKeyEvent(event.nativeKeyEvent)
}
