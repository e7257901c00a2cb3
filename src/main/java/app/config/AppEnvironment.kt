/*
 * Picks DEBUG or RELEASE once, at construction, from the app's debuggable flag.
 */
package app.config

import android.content.Context
import android.content.pm.ApplicationInfo

class AppEnvironment(context: Context) {
    val environment = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        Environment.DEBUG
    } else {
        Environment.RELEASE
    }
}
