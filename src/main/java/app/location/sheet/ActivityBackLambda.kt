package app.location.sheet

import android.app.Activity
import android.content.Intent

/**
 * Leaves the location pane: kind 0 finishes [target], the pane's activity; true first sets
 * RESULT_OK with the search-location extra, false (or no argument: back) leaves without a result.
 */
class ActivityBackLambda(private val target: Any?, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(withResult: Boolean) {
        val activity = target as Activity
        if (withResult) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra-search-location-result", ""))
        }
        activity.finish()
    }

    operator fun invoke() = invoke(false)
}
