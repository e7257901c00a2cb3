// Thin adapter: compose.KeyedLambda is the compiled form's composable lambda
// (androidx.compose.runtime.internal.ComposableLambdaImpl), built as (block, tracked, key); it
// hands every arity on to the runtime's lambda, so it serves item content (Function3) too.
package compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class KeyedLambda(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
