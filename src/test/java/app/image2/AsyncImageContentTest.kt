/*
 * Checks that AsyncImageContent shows the loaded image for a PNG that exists, and its error slot
 * for a file that is missing. It uses an ImageRepository on a ComponentActivity created directly
 * by Robolectric. After loading has had time, texts() walks the window's view tree and gathers the
 * semantics text of each Compose root. The test asserts that only the missing image's error text
 * is left, so no loading or error text remains for the existing logo.
 */
package app.image2

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AsyncImageContentTest {
    @Test
    fun showsTheLoadedImageOrTheErrorContentWhenTheImageIsMissing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val png = File(activity.cacheDir, "logo.png")
        // Writes a real 8 by 8 PNG into the cache, so the first source exists and decodes.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val repository = ImageRepository(activity)
        activity.setContent {
            Column {
                AsyncImageContent("file://${png.path}", repository, Modifier.size(40.dp),
                    loading = { Text("loading logo") }, error = { Text("no logo") })
                AsyncImageContent("file://${activity.cacheDir}/missing.png", repository, Modifier.size(40.dp),
                    loading = { Text("loading banner") }, error = { Text("no banner") })
            }
        }
        // Sleeping gives background loading real time, and idleFor advances the paused main
        // looper's clock so posted results are delivered. In total this is 50 rounds of 20 ms real
        // time and 100 ms simulated time.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // The loaded logo shows no text, so "no banner" must be the only text in the window.
        assertEquals(listOf("no banner"), texts(activity.window.decorView))
    }

    /**
     * Walks the view tree depth first and returns the texts from every Compose root it finds, in
     * tree order.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // The unmerged tree lists each Text node separately, even where a parent merges its
        // descendants.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // The Text property is a list of AnnotatedString, so a node can contribute several
        // entries.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
