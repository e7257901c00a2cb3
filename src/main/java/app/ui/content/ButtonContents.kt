package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalbenia.tech.places.R

/** Shared contents of buttons (the label a button shows). */
object ButtonContents {
    /** The guest card's button: the sign-up label. */
    val guestButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.login_sign_up_action)) }
}
