/*
 * Renders one clickable text row per given order function inside a column, using the primary text
 * color for the one equal to orderFunction and the secondary color for the rest. Nothing is stored
 * here: a click only calls onClick with that row's function, so the highlight moves only when the
 * caller passes a new orderFunction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose2.textPrimaryColor
import app.compose2.textSecondaryColor
import app.model.OrderType
import app.model.ui.titleRes

@Composable
fun OrderFunctionSelector(
    modifier: Modifier,
    functions: List<OrderType>,
    orderFunction: OrderType?,
    onClick: (OrderType) -> Unit
) {
    Column(modifier) {
        // Equal entries in functions give repeated rows, and all of them are highlighted when they
        // match.
        functions.forEach { function ->
            Text(
                text = stringResource(function.titleRes()),
                modifier = Modifier.clickable { onClick(function) },
                color = if (function == orderFunction) textPrimaryColor() else textSecondaryColor()
            )
        }
    }
}
