// Thin adapter: compose.ComposableLambdaHolder is, like compose.KeyedLambda, the compiled form's
// composable lambda (androidx.compose.runtime.internal.ComposableLambdaImpl), built as
// (block, tracked, key); it hands every call on to the runtime's lambda.
package compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambdaHolder(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
