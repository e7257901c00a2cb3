package app.ui.util

import android.view.KeyEvent
import modifier.NodeBase

/**
 * Node that hands key events to optional callbacks; each returns whether the event was consumed,
 * or false when no callback is set.
 * */

class KeyEventHandler : NodeBase(), ActivityBackLambda {
    var keyEventCallback: (KeyEventWrapper.() -> Boolean)? = null
    var nativeKeyCallback: (KeyEventWrapper.() -> Boolean)? = null

    /**
     * Reports the event as not consumed (false) when keyEventCallback is null or returns nothing.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (keyEventCallback != null) {
            keyEventCallback?.invoke(KeyEventWrapper(event)) ?: false
        } else
            false
    }

    /**
     * Same rule for nativeKeyCallback; each call builds a new wrapper around the event.
     */
    override fun interceptNativeKeyEvent(event: KeyEvent): Boolean {
        return if (nativeKeyCallback != null) {
            nativeKeyCallback?.invoke(KeyEventWrapper(event)) ?: false
        } else
            false
    }
}
