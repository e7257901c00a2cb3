// Thin adapter: composable.ComposableLambda is the compiled form's composable lambda
// (androidx.compose.runtime.internal.ComposableLambdaImpl), built as (block, tracked, key).
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
class ComposableLambda(block: Any, tracked: Boolean, key: Int) : (Composer, Int) -> Unit {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
