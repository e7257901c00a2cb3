package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command (not a test: surefire runs it only when asked by name). It starts the
 * backend replacement, then the app the way the launcher does (the manifest's App, then its
 * launcher activity) under Robolectric, prints the texts on the screen and writes a PNG of it.
 * System properties: start.uri (a deep link given as the intent's data), start.activity (another
 * activity class to open instead), start.png (where the PNG goes).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyLoad.ON) // App is created after the backend starts: it reads the backend's address when it builds its API
class AppStarter {
    @Test
    fun start() {
        startBackend()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        StartTest.online(context) // the device is online, as the main screen expects
        val intent = System.getProperty("start.activity")?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("start.uri")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("== texts on the screen of ${type.simpleName} ==")
        texts(root).forEach { println(it) }
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $png ==")
    }

    /** backend.BackendServer.start(), looked up by name so that this launcher builds on its own. */
    private fun startBackend() {
        val server = runCatching { Class.forName("backend.BackendServer") }.getOrNull() ?: return
        val instance = runCatching { server.getField("INSTANCE").get(null) }.getOrNull()
        println("backend: " + server.getMethod("start").invoke(instance))
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        else if (view is android.widget.TextView && view.isShown) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.children.forEach { collect(it, out) }
    }
}
