package app.ui.compose2

import androidx.compose.runtime.Composable

/** The app's theme around a screen ([app.designsystem.AppTheme]), under the name the order host uses. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = app.designsystem.AppTheme(content)
