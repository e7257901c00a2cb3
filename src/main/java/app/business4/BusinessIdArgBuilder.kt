/*
 * Declares the type of a business id navigation argument as a plain string.
 */
package app.business4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BusinessIdArgBuilder: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
