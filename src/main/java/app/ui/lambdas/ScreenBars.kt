/*
 * Supplies a ScreenActivity's scaffold slots as plain function objects that take the composer and
 * change flags. ScreenTopBar runs a top bar with the screen's title and a back button, and
 * ScreenBody hands the scaffold's inner padding to the activity's renderContent. Both ignore their
 * incoming flags and pass 0 on.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** The top bar of a [ScreenActivity]'s scaffold: the screen's title and a back arrow that closes it. */
class ScreenTopBar(private val activity: ScreenActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Wrapping TopBar in a composable lambda and casting it to (Composer, Int) lets this plain
        // invoke run composable code on the composer it is handed.
        val bar: @Composable () -> Unit = { TopBar(activity) }
        @Suppress("UNCHECKED_CAST")
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The body of a [ScreenActivity]'s scaffold: the screen's content inside the scaffold's padding. */
class ScreenBody(private val activity: ScreenActivity) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The scaffold's inner padding keeps the content clear of the top bar.
        activity.renderContent(Modifier.padding(padding), composer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(activity: ScreenActivity) {
    // The back button calls finish, so it closes the whole activity.
    TopAppBar(
        title = { Text(stringResource(activity.screenResId())) },
        navigationIcon = {
            IconButton(onClick = { activity.finish() }) {
                Icon(painterResource(0x7f080150), contentDescription = "Back")
            }
        },
    )
}
