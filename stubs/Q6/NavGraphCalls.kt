// Helper of the Q6.d_2 adapter: NavGraphBuilder.composable takes Kotlin function types with
// defaults that Java can't pass, so Q6.d_2.z hands on to it through here.
@file:Suppress("UNCHECKED_CAST")

package Q6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object NavGraphCalls {
    @JvmStatic fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any) =
        builder.composable(
            route,
            (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
            content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
}
