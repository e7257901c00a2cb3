package launch

import android.content.Context
import android.content.Intent
import app.location.sheet.LocationAction
import com.jalbenia.tech.location.LocationSinglePaneActivity

/**
 * Opens the location pane for [action] (search, add or update an address); the pane reads the
 * action from its "extra-mode" extra.
 */
object LocationLauncher {
    fun open(context: Context, action: LocationAction) {
        val intent = Intent(context, LocationSinglePaneActivity::class.java).putExtra("extra-mode", action)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
