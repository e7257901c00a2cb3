// Thin adapter: app.compose.runtime.ComposableContent is the compiled form's composable lambda
// (androidx.compose.runtime.internal.ComposableLambdaImpl), built as (block, tracked, key).
package app.compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableContent(block: Any, tracked: Boolean, key: Int) : (Composer, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
