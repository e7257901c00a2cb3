package app.lambdas

import android.os.Build
import app.flow.resume.CacheStore

/**
 * A lambda of the network settings, told apart by id: 12 builds the User-Agent that every API
 * request carries (app name and version, Android release and device model).
 */
class SwitchLambda(private val owner: Any, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        12 -> {
            val context = (owner as CacheStore).context
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            "Places/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        }
        else -> throw IllegalArgumentException("No lambda $id")
    }
}
