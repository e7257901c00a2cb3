package app.menu4

import android.content.Intent
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.menu3.MenuDetailActivityArgs

/**
 * Configures a string navigation argument: the merchant id for type 0, otherwise the order function,
 * defaulting to the intent extra and then to the activity args.
 */
class NavArgumentInitializer(
    private val intent: Intent?,
    private val activityArgs: MenuDetailActivityArgs?,
    private val argType: Int
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Any argType other than 0 sets up the order function. It is stored by enum name so that
        // MenuDetailsArgs can read it back with valueOf.
        when (argType) {
            0 -> {
                builder.type = NavType.StringType
                // The intent extra wins over the activity args. If both are missing, the default
                // is null.
                builder.defaultValue = intent?.getStringExtra("arg-merchant-id") ?: activityArgs?.merchantId
            }
            else -> {
                builder.type = NavType.StringType
                builder.defaultValue = intent?.getStringExtra("arg-order-fun") ?: activityArgs?.orderFunction?.name
            }
        }
    }
}
