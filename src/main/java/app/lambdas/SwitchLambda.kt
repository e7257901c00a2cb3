package app.lambdas

import android.os.Build
import app.flow.resume.CacheStore

/**
 * Values CacheStore computes once, chosen by kind. 12: the User-Agent the HTTP client sends, from
 * the app's package, version and the Android release.
 */
class SwitchLambda(private val captured: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        12 -> {
            val context = (captured as CacheStore).context
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            "${context.packageName}/$version (Android ${Build.VERSION.RELEASE})"
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
