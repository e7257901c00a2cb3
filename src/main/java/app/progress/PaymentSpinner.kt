package app.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner shown while a payment or an order list loads (sized by the caller's modifier). */
@Composable
fun PaymentSpinner(modifier: Modifier) {
    CircularProgressIndicator(modifier)
}
