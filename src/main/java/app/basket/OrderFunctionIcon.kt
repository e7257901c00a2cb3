package app.basket

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.model.OrderType
import app.ui.common.iconArea
import com.jalbenia.tech.places.R

/** The icon of the order function [orderFunction] (eat in, pick up ...) in the order function picker's header. */
@Composable
internal fun OrderFunctionIcon(orderFunction: OrderType?) {
    Image(painterResource(R.drawable.ic_order_function), orderFunction?.name ?: "order function", Modifier.iconArea(0f))
}
