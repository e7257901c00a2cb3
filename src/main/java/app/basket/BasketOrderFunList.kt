/*
 * Shows each entry of functions as a row, marking the one equal to orderFunction, so a null
 * orderFunction marks none; clicks go straight to onClick.
 */
package app.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.model.OrderType

@Composable
fun BasketOrderFunList(modifier: Modifier, orderFunction: OrderType?, functions: List<OrderType>, onClick: (OrderType) -> Unit) {
    Column(modifier) {
        functions.forEach { function ->
            OrderFunctionSelect(function == orderFunction, function, onClick)
        }
    }
}
