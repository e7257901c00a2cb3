package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens [url] in the browser; an empty url is ignored (the compiling copy of the openUrl member of
 * the merged app/ui3/PaymentUiUtils.kt, which opens a custom tab: a view intent for the address).
 */
fun openUrl(context: Context, url: String) {
    if (url.isEmpty()) return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Log.e("openInAppUrl", "", e)
    }
}
