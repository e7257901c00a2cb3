package settings.navigation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.profile.state.NavigationActionHandler
import menu.ProfileItem

/**
 * Opens what an account-menu row stands for: NavigationActionHandler handles the rows the profile
 * owns and hands the others to this lambda; the sign-out row asks for its sheet through
 * [showSignOutSheet].
 */
fun SettingsNavigationLambda.navigate(context: Context, item: ProfileItem, showSignOutSheet: () -> Unit) {
    val sheetVisible = mutableStateOf(false)
    NavigationActionHandler(context, this, sheetVisible).invoke(item)
    if (sheetVisible.value) showSignOutSheet()
}
