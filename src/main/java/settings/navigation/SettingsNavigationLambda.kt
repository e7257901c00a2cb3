/*
 * A one-argument callback whose behavior depends on mode. Mode 0 navigates to the personal
 * settings route only for PERSONAL items and returns Unit. Other modes cast the value to
 * NavDestination and return true when navController.m has no key equal to its B.
 */
package settings.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Lambda
import androidx.navigation.B
import androidx.navigation.m
import menu.ProfileItem as PlaceItem
import menu.ProfileItemType as PlaceItemType

class SettingsNavigationLambda(
	val navController: NavController,
	val mode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

	override fun invoke(value: Any?): Any {
		return when (mode) {
			0 -> {
				val item = value as PlaceItem
				if (item.type == PlaceItemType.PERSONAL) {
					navController.navigate("personal-settings-activity")
				}
				Unit
			}

			1 -> {
				val destination = (value as NavDestination)
				!navController.m.containsKey(destination.B)
			}

			else -> {
				val destination = (value as NavDestination)
				!navController.m.containsKey(destination.B)
			}
		}
	}
}
