package logging

import android.content.Context
import android.util.Log

/** The app's logger (SwitchingProvider builds it from the application context): lines go to logcat. */
class Logger3(private val context: Context? = null) {
    fun log(level: LogLevel, message: String) {
        val priority = when (level) {
            LogLevel.Debug -> Log.DEBUG
            LogLevel.Info -> Log.INFO
            LogLevel.Warning -> Log.WARN
            LogLevel.Error -> Log.ERROR
        }
        Log.println(priority, "Places", message)
    }
}
