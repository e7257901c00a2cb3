package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Sheet content that shows nothing, used for destinations created by the navigator. */
internal val EmptyContentLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { }
