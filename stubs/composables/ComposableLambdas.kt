// Thin adapter: ComposableLambdas is the compiled-form composableLambda(composer, key, block) of
// Compose's ComposableLambdaKt (a remembered, tracked composable lambda) under the names the code
// uses; each hands on to i0.f_2.b. The packages composable, lambdas and composition alias it.
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = i0.f_2.b(composer, key, block)

    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = i0.f_2.b(composer, key, block)

    @JvmStatic
    fun lambdaOf(composer: Composer, key: Int, block: Any): ComposableLambda = i0.f_2.b(composer, key, block)

    @JvmStatic
    fun rememberContent(composer: Composer, key: Int, block: Any): ComposableLambda = i0.f_2.b(composer, key, block)
}
