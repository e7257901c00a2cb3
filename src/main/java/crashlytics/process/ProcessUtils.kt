/*
 * Builds PhoneRecord values for running processes that share this app's uid, or from given values,
 * and gates Crashlytics log output by level. Both builders go through s_2 and f().
 */
package crashlytics.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.util2.PhoneRecord
import com.google.firebase.messaging.s_2

object ProcessUtils {

    @JvmStatic
    fun getSameUidProcesses(context: Context): List<PhoneRecord> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        // A missing service gives null here, which yields an empty list below.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // Keeps only entries with this app's uid; one null process name throws and aborts the
        // whole list.
        return am?.runningAppProcesses.orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                val builder = s_2(29, false)
                builder.x = it.processName ?: throw NullPointerException("Null processName")
                builder.z = it.pid
                builder.A = it.importance
                // True only for the entry whose name equals the application's own process name.
                builder.y = it.processName == processName
                builder.f()
            }
    }

    /**
     * With flags 6, 6 and 4 is 4, so importance becomes 0; with flags 3 the given importance is
     * kept.
     */
    @JvmStatic
    fun createProcessDetails(pid: Int, importance: Int, flags: Int, processName: String): PhoneRecord {
        val builder = s_2(29, false)
        builder.x = processName
        builder.z = pid
        // Bit 4 of the flags means the importance was not given and defaults to 0
        builder.A = if (flags and 4 != 0) 0 else importance
        builder.y = false
        return builder.f()
    }

    fun logDebug(msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String, e: Exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, e)
        }
    }

    /**
     * Levels from 4 (INFO) up always pass, so warnings always log; debug and verbose log only when
     * Log.isLoggable allows the tag.
     */
    fun isLoggable(logLevel: Int): Boolean = 4 <= logLevel || Log.isLoggable("FirebaseCrashlytics", logLevel)
}
