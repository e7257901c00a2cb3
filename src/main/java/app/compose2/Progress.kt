package app.compose2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.ui.compose2.AppColors

/** The loading indicator shown while a place image loads. */
@Composable
fun Progress() {
    CircularProgressIndicator(color = AppColors.secondary)
}
