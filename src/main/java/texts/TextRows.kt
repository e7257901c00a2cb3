package texts

import Y.invokeComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A bullet line of a list in compiled form. */
object TextRows {
    @JvmStatic
    fun BulletText(text: String, composer: Composer, changed: Int) = invokeComposable(composer) { Text("\u2022 $text") }
}
