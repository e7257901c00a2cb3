/*
 * Two composable ColumnScope bodies: one fills the available space and centers an icon loaded from
 * a drawable resource id, the other draws nothing.
 */
package app.payment.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.Icon
import app.ui3.AppUtils
import compose.modifier.Alignment2

object PaymentMethodBoxLambda {
    val content: @Composable() ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment2.Center) {
            // The resource id is passed straight through, and "plus" is the icon's accessibility
            // description.
            Icon(painter = AppUtils.loadPainterResource(2131231141), contentDescription = "plus")
        }
    }

    val preview: @Composable() ColumnScope.() -> Unit = {}
}
