/*
 * Runs one context-bound action, chosen by an integer id and invoked as a zero-argument function.
 * Some ids act for their side effect: they start activities, finish the host activity, or copy to
 * the clipboard. Other ids return a value: preferences, the cache directory, a painter of the app
 * icon, or a payment publishable key. Ids 17, 18 and any unmatched id share a lazy lookup that
 * fills AppConfig.instance on first use. The class keeps no state of its own beyond the context
 * and id given at construction.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.jalbenia.tech.R
import com.jalbenia.tech.notifications.NotificationsActivity
import androidx.core.content.ContextCompat
import factory.ContextFactory
import host.ActionHost
import androidx.compose.ui.graphics.asImageBitmap
import java.util.Locale
import launch.LocationLauncher
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.graphics.painter.BitmapPainter
import pay.AppConfig
import pay.PaymentConfigurationStore
import app.location.sheet.AddAction
import app.location.sheet.SearchAction

/**
 *  Runs one of several context-bound actions, chosen by [actionId].
 */
class ContextAction(val context: Context, val actionId: Int): Function0<Any> {

    /**
     * The owner argument is neither stored nor read, and this constructor fixes the action at 11,
     * which opens the locale-specific page.
     */
    constructor(owner: ActionHost, context: Context): this(context = context, actionId = 11)




    /**
     * The return type is Any because branches yield different kinds of result: Unit,
     * SharedPreferences, File, BitmapPainter or String. Callers must cast according to the id they
     * built with.
     */
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                // Returns whatever ContextFactory.create produces for this context, unchanged.
                ContextFactory.create(context)
            }
            1 -> {
                // Asks the system for the default email app's main screen. If starting it throws,
                // for example because no app matches, runCatching captures and discards the error,
                // and the branch still returns Unit.
                context.let { context ->
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_EMAIL)
                    }.runCatching {
                        context.startActivity(this)
                    }

                }
                Unit

            }
            2 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app's uid. Ids 8
                // and 16 follow the same pattern with other file names.
                context.getSharedPreferences(
                    "PaymentSheet_LinkStore",
                    0
                )
            }
            // The safe cast makes this a no-op when the context is not an Activity. Ids 9, 10, 13
            // and 20 behave identically.
            3 -> {
                (context as? Activity)?.finish()
                Unit
            }
            4 -> {
                // Ids 4 and 5 both hand SearchAction to LocationLauncher.open.
                LocationLauncher.open(context, SearchAction)
                Unit

            }
            5 -> {
                LocationLauncher.open(context, SearchAction)
                Unit

            }
            6 -> {
                // Any exception from starting the Wi-Fi settings screen is caught and ignored, so
                // the branch evaluates to Unit whether or not the screen opened.
                try {
                    context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } catch (bnfe: Exception) {

                }
            }
            // Produces a Compose painter of this app's own icon, sized to the icon's intrinsic
            // width and height.
            7 -> {
                val icon: Drawable =
                    context.getPackageManager().getApplicationIcon(context.getPackageName());
                val width: Int = icon.getIntrinsicWidth();
                val height: Int = icon.getIntrinsicHeight();
                val bitmap: Bitmap;
                if (icon is BitmapDrawable) {
                    val drawable = icon as BitmapDrawable;
                    if (drawable.getBitmap() == null) {
                        throw IllegalArgumentException("bitmap is null");
                    }
                    // A bitmap that already matches the intrinsic size is reused as is. Otherwise
                    // it is rescaled with filtering: a 192x192 bitmap with a 48x48 intrinsic size
                    // becomes a new 48x48 bitmap.
                    if (width == drawable.getBitmap().width &&
                        height == drawable.getBitmap().height
                    ) {
                        bitmap = drawable.getBitmap();
                    } else {
                        bitmap = Bitmap.createScaledBitmap(drawable.getBitmap(), width, height, true);
                    }
                } else {
                    // Non-bitmap drawables are drawn onto a fresh ARGB_8888 bitmap. The current
                    // bounds are saved first because setBounds changes the drawable instance
                    // itself.
                    val left = icon.getBounds().left;
                    val top = icon.getBounds().top;
                    val right = icon.getBounds().right;
                    val bottom = icon.getBounds().bottom;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    icon.setBounds(0, 0, width, height);
                    val canvas = Canvas(bitmap);
                    icon.draw(canvas);

                    // Restores the saved bounds, so any other user of this drawable sees them
                    // unchanged after drawing.
                    icon.setBounds(left, top, right, bottom);
                }

                // This return leaves invoke directly, with the same effect as yielding the painter
                // from the when branch.
                return BitmapPainter(bitmap.asImageBitmap())
            }
            8 -> {
                context.getSharedPreferences("app_info", 0)
            }
            9 ->{
                (context as? Activity)?.finish()
                Unit
            }
            10 ->{
                (context as? Activity)?.finish()
                Unit
            }
            11 ->{
                // The page name is lowercase language plus uppercase country, so en/AU gives
                // en_AU.html. Locale.ROOT keeps case mapping independent of the device locale. An
                // empty country yields en_.html.
                val appLocale = LocaleList.current[0]
                // Nothing here catches a failure to start the activity, so an error such as a
                // missing browser propagates to the caller.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            String.format(
                                "https://static.afterpay.com/modal/%s.html",
                                appLocale.platformLocale.language.lowercase(Locale.ROOT) + "_" + appLocale.platformLocale
                                    .country.uppercase(Locale.ROOT)
                            )
                        )
                    )
                )
              }
            12 ->{
                // Uses an explicit intent that names NotificationsActivity inside this app.
                context.startActivity(Intent(context, NotificationsActivity::class.java))
            }
            13 ->{
                (context as? Activity)?.finish()
                Unit
            }
            14 ->{
                // The elvis turns a null cache directory into IllegalStateException. mkdirs
                // recreates the directory if it was deleted; when it already exists, mkdirs
                // returns false and the result is ignored. The File itself is returned. Id 15 is
                // identical.
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
            15 ->{
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                cacheDir
            }
            16 ->{
                context.getSharedPreferences(
                    "FraudDetectionDataStore",
                    0
                )
            }
            // Returns the publishable key of the cached AppConfig. On first use, both keys are
            // read from PaymentConfigurationStore's preferences. A missing publishable key throws
            // IllegalStateException, while a missing account id is simply passed as null.
            17 ->{
                (AppConfig.instance ?: PaymentConfigurationStore(context).prefs.let { prefs ->
                    val loaded = prefs.getString("key_publishable_key", null)
                        ?.let { AppConfig(it, prefs.getString("key_account_id", null)) }
                        ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    // After this assignment, later calls return the cached config without reading
                    // preferences again, even if the stored values change.
                    AppConfig.instance = loaded
                    loaded
                }).publishableKey
            }
            // Same lookup and caching as id 17.
            18 ->{
                (AppConfig.instance ?: PaymentConfigurationStore(context).prefs.let { prefs ->
                    val loaded = prefs.getString("key_publishable_key", null)
                        ?.let { AppConfig(it, prefs.getString("key_account_id", null)) }
                        ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    AppConfig.instance = loaded
                    loaded
                }).publishableKey
            }
            19 ->{
                LocationLauncher.open(context, AddAction)
                Unit
            }
            20 ->{
                (context as? Activity)?.finish()
                Unit
            }
            21 -> {
                with(context) {
                    val url = "https://www.mobile.example/download"
                    // Shares a fixed link as plain text through the system chooser. The null title
                    // leaves the chooser's default heading in place.
                    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                        this.putExtra(
                            Intent.EXTRA_TEXT,
                            url
                        )
                        this.type = "text/plain"
                    }
                    context.startActivity(
                        Intent.createChooser(
                            sharingIntent,
                            null
                        )
                    )
                }
            }
            22 -> {
                with(context) {
                    val url = "https://www.mobile.example/download"
                    // If the clipboard service is unavailable, the result is null and the copy is
                    // skipped, but the toast below still appears.
                    ContextCompat.getSystemService(
                        this,
                        ClipboardManager::class.java
                    )?.apply {
                        // The label "link" is the clip's description, not its content; the URL is
                        // the text that gets copied.
                        ClipData.newPlainText(
                            "link",
                            url
                        ).let { setPrimaryClip(it) }
                    }
                    Toast.makeText(
                        this,
                        getString(R.string.link_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        else -> {
            (AppConfig.instance ?: PaymentConfigurationStore(context).prefs.let { prefs ->
                val loaded = prefs.getString("key_publishable_key", null)
                    ?.let { AppConfig(it, prefs.getString("key_account_id", null)) }
                    ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                // Any id outside 0 to 22 falls through to the same cached key lookup, so an
                // unknown id still requires stored configuration.
                AppConfig.instance = loaded
                loaded
            }).publishableKey
        }
        }
    }

}
