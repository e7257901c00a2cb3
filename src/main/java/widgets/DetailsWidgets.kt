package widgets

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.menu.Menu
import app.menu3.MenuDetailActivityArgs
import app.model.OrderType
import com.jalbenia.tech.menu.details.MenuDetailsActivity

/** A row of the place's details: its label, the value and the text under it. */
@Composable
fun InfoRow(modifier: Modifier, value: String, labelRes: Int, icon: String, description: String, text: String) {
    Row(modifier.semantics { contentDescription = description }) {
        Text(stringResource(labelRes), Modifier.padding(end = 12.dp))
        Column {
            Text(value)
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * A sheet with the place's menu: tapping the menu opens it (MenuDetailsActivity) for the order
 * type and table given; dismissing the sheet or opening the menu closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuSheet(title: String, menu: Menu, orderType: OrderType, tableCode: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = {
                val args = MenuDetailActivityArgs(menu.businessId, "", menu.id, orderType, tableCode.ifEmpty { null }, null, null)
                context.startActivity(Intent(context, MenuDetailsActivity::class.java).putExtra("args", args))
                onDismiss()
            }) { Text(menu.name) }
        }
    }
}
