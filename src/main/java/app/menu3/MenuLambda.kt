package app.menu3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors

/** Lambdas used by the menu details screen. */
object MenuLambda {

    /** Search icon, 18dp. */
    @JvmStatic
    val `iconContent`: @Composable () -> Unit = {
        Icon(
            painterResource(2131231108),
            "ic-srch",
            Modifier.size(18.dp),
            AppColors.iconTint()
        )
    }

    /** Takes a business id and a menu id and does nothing. */
    @JvmStatic
    val `requireIds`: Function2<String, String, Unit> = { businessId: String, menuId: String -> }
}
