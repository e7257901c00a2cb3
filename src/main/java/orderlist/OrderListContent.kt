/*
 * Shows the order list activity's content. invoke takes OrderListViewModel from the activity and
 * builds an opener that starts OrderDetailsActivity with the tapped order's id and business id. It
 * then runs the screen inside the caller's composition. OrderListScreen collects the model's
 * uiFlow and shows a spinner only before any rows exist; otherwise it lists the Order rows, each
 * one clickable.
 */
package orderlist

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jalbenia.tech.orders.list.OrderListViewModel
import loadstate.Loading
import orderlist.ui.Order
import orderlist.ui.OrderItemClickAction
import com.jalbenia.tech.orders.details.OrderDetailsActivity

/**
 * The order list activity's content (compiled-form lambda, as OrderListActivity hands it to
 * setContent): the user's orders from OrderListViewModel, a spinner while they load; an order
 * opens in OrderDetailsActivity.
 */
class OrderListContent(private val activity: ComponentActivity, private val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // ViewModelProvider on the activity hands back the same view model on every recomposition,
        // as long as the activity's view model store lives.
        val model = ViewModelProvider(activity)[OrderListViewModel::class.java]
        val open = { order: Order -> OrderDetailsActivity.start(activity, order.id, order.businessId) }
        val content: @Composable () -> Unit = { OrderListScreen(model, open) }
        // The composable lambda is cast to a function of composer and change flags, so it runs
        // with the composer and flags this method was given.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
private fun OrderListScreen(model: OrderListViewModel, onOrder: (Order) -> Unit) {
    val state by model.uiFlow.collectAsState()
    // Both conditions must hold: when a refresh is Loading but rows are already stored, the rows
    // stay on screen instead of the spinner.
    if (state.fetchState == Loading && state.items.isEmpty()) {
        CircularProgressIndicator(Modifier.padding(24.dp))
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Only Order rows are drawn. Keys must be unique in a LazyColumn, so each order's id must
        // appear once; the key keeps a row's state with its order when the list reorders.
        items(state.items.filterIsInstance<Order>(), key = { it.id }) { order ->
            Column(Modifier.fillMaxWidth().clickable(onClick = OrderItemClickAction(onOrder, order)).padding(16.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    // trim drops the leading space when no business was joined: title "" and
                    // orderNo "#42" give "#42".
                    Text("${order.title} ${order.orderNo}".trim())
                    Spacer(Modifier.weight(1f))
                    Text(order.price)
                }
                // The status and type words are joined with a bullet, for example "Ready • Pick
                // up".
                Text(stringResource(order.statusText.resId) + " \u2022 " + stringResource(order.typeUiText.resId))
                Text(order.date)
            }
            HorizontalDivider()
        }
    }
}
