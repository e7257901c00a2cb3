package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty vertical room between two sections of the checkout list, in dp (as a number or a Dp). */
@Composable
fun VerticalSpacer(height: Int) = app.ui.spacer.VerticalSpacer(height.dp)

@Composable
fun VerticalSpacer(height: Dp) = app.ui.spacer.VerticalSpacer(height)
