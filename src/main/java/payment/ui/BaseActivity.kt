/*
 * Base activity for screens whose root comes from subclasses through createRoot. On creation it
 * sets the system bar appearance on Android R and later, and it routes back presses to finish.
 */
package payment.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.util.ComposeUtils
import app.executor.ComposeHelpers
import app.menu.ui.ItemLambdaSelector

abstract class BaseActivity : AppCompatActivity() {
    abstract fun createRoot(): ItemLambdaSelector
    var skipSetup: Boolean = false

    /**
     * Being final, this runs on every close, including the back-press callback, and calls
     * overrideActivityTransitionNone after the superclass finishes.
     */
    final override fun finish() {
        super.finish()
        ComposeUtils.overrideActivityTransitionNone(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // skipSetup is read only here, so it must be true before onCreate runs. When it is true,
        // neither the bar appearance nor the back callback is installed.
        if (skipSetup) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ComposeHelpers.setSystemBarsAppearance(window, false)
        }
        val onBackPressedDispatcher = onBackPressedDispatcher
        onBackPressedDispatcher.addCallback { finish() }
    }
}
