// Thin adapter: app.util.ComposeUtils is an R8-merged bag of helpers that no file of the first
// commit holds under this name. Members here: kotlinx.serialization's `nullable` (the form the
// hand-written serializers call), the activity close transition turned off, and the number +
// unit text of the timing formatter.
package app.util

import android.app.Activity
import android.os.Build
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as nullableOf

object ComposeUtils {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullableOf

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun makeNullableSerializer(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullableOf

    /** Finishing without the system's close animation. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun overrideActivityTransitionNone(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            activity.overridePendingTransition(0, 0)
        }
    }

    /** The value followed by its unit, e.g. "12 ms". */
    @JvmStatic
    fun appendSuffix(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
