package app.actions

import android.content.Context
import app.location.sheet.SearchAction
import launch.LocationLauncher

/** Kind 5: opens the location pane to search an address (the home screen's address bar). */
class ContextLambda(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        LocationLauncher.open(context, SearchAction)
    }
}
