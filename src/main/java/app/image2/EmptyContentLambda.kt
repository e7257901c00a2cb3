/*
 * Holds two empty composable lambdas that AsyncImageContent uses as its default loading and error
 * content.
 */
package app.image2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object EmptyContentLambda {
    val default: @Composable BoxWithConstraintsScope.() -> Unit = {}
    val other: @Composable BoxWithConstraintsScope.() -> Unit = {}
}
