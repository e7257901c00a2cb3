package app.callbacks

import androidx.compose.runtime.MutableState
import com.jalbenia.tech.places.MainActivity

/**
 * The main screen's callback handed to its tabs' navigation host (MainTabContent): raises the
 * main screen's dialog flag [state] (the NFC scan sheet, as MainNavigationEffect does for the nfc
 * link) for [activity].
 */
class ActivityCallback(
    private val activity: MainActivity,
    private val kind: Int,
    private val state: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = true
    }
}
