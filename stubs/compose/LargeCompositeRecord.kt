// Thin adapter: compose.LargeCompositeRecord.setContent(activity, lambda) is ComponentActivity.setContent
// with a compiled composable lambda as the content.
package compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import composable.ComposableLambda

object LargeCompositeRecord {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableLambda) {
        activity.setContent { content.invoke(currentComposer, 0) }
    }
}
