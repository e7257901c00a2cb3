// Thin adapter: lambdas.ComposableBlocks.rememberBlock is Compose runtime's composableLambda (the
// remembered, tracked composable lambda a compiled call hands its content in).
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableBlocks {
    @JvmStatic
    fun rememberBlock(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
