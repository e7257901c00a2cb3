// Thin adapter: app.compose.lambda.LargeCompositeRecord.setContent(activity, content) is
// ComponentActivity.setContent with a compiled composable lambda as the content.
package app.compose.lambda

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object LargeCompositeRecord {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: (Composer, Int) -> Unit) {
        activity.setContent { content.invoke(currentComposer, 0) }
    }
}
