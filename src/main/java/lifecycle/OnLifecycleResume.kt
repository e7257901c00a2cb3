/*
 * Ties a resume callback to a lifecycle owner's events for as long as the call stays in the
 * composition.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Calls [onResume] each time [owner] is resumed, while this is in the composition. */
@Composable
fun OnLifecycleResume(owner: LifecycleOwner, onResume: () -> Unit) {
    // The observer reads the newest onResume through this state, so changing the lambda never
    // re-registers the observer.
    val current = rememberUpdatedState(onResume)
    // The effect is keyed on owner: a new owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) current.value() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
