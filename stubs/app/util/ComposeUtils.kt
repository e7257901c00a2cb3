// Adapter: the merged R8 helper class app.util.ComposeUtils as the hand-written serializers of
// network/dto call it; makeNullableSerializer and nullable hand on to kotlinx.serialization's `nullable`;
// overrideActivityTransitionNone (payment/ui/BaseActivity.finish) turns off the closing animation.
package app.util

import android.app.Activity
import android.os.Build
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object ComposeUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun makeNullableSerializer(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    @JvmStatic
    @Suppress("DEPRECATION")
    fun overrideActivityTransitionNone(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 34) activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        else activity.overridePendingTransition(0, 0)
    }
}
