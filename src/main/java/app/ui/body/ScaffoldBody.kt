package app.ui.body

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import org.json.JSONObject
import snackbar.SnackbarLocals
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.main.MainTabContent
import androidx.compose.runtime.currentComposer
import app.main.NavigationConfig
import app.options.ContentOptions
import app.ui.common2.ComposeUtils
import com.jalbenia.tech.places.MainActivity

/**
 * The main scaffold's content (MainScreen's content slot, a (PaddingValues, Composer, Int)
 * content): the tabs' navigation host above the bottom bar (MainTabContent, kind 0: only the bottom
 * padding is applied), and, while the dialog flag [loading] is set (MainNavigationEffect's ShowDialog, the nfc link),
 * the NFC scan sheet, which clears the flag when it closes; the snackbar host of the screen
 * (SnackbarLocals) shows at the bottom of the content. The host shows the Home tab first when [viewModel] is the signed-in user's config (as the bottom bar does).
 */
class ScaffoldBody(
    private val loading: MutableState<Boolean>,
    private val canGoBack: Boolean,
    private val activity: MainActivity,
    private val viewModel: NavigationConfig,
    private val navigationConfig: ContentOptions,
    private val navController: NavHostController,
    private val title: MutableState<String>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body(padding) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Body(padding: PaddingValues) {
        Box {
            // The first commit's tab content: the navigation host above the bar, with the dialog callback.
            MainTabContent(Modifier, padding, viewModel, navController, activity, loading, 0).invoke(currentComposer, 0)
            // The sheets' messages (the app's JSON form: "mg" is the text) show at the bottom of the content.
            SnackbarHost(SnackbarLocals.localHostState.current, Modifier.align(Alignment.BottomCenter).padding(bottom = padding.calculateBottomPadding())) { data ->
                Snackbar { Text(runCatching { JSONObject(data.visuals.message).optString("mg") }.getOrDefault(data.visuals.message)) }
            }
        }
        ComposeUtils.NfcForegroundEffect(isActive = loading.value, onDismissRequest = { loading.value = false })
    }
}
