/*
 * Draws the address list screen inside the app theme from AddressesListViewModel and sends each
 * tap where kind says. The view model comes from the activity's ViewModelProvider, so the same
 * instance is returned each time this content recomposes. Rows are drawn from the view model's
 * addresses state, and the Edit and Add buttons hand off to LocationLauncher with UpdateAction or
 * AddAction.
 */
package app.address.flow

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.data.config.ResourceText
import app.designsystem.AppTheme
import app.location.sheet.AddAction
import app.location.sheet.UpdateAction
import app.model2.AddressEntity
import app.ui.common.SectionTitle
import com.jalbenia.tech.R
import com.jalbenia.tech.address.list.addresses.AddressesListViewModel
import launch.LocationLauncher

/**
 * The address list (compiled-form lambda, as AddressListActivity hands it to setContent): the
 * user's addresses with their details, the one in use marked; a tap selects an address, Edit and
 * Add address open the update-address form (LocationLauncher). With [kind] 1 (AddressListActivity)
 * the tapped address goes back to the caller under "address"; otherwise it becomes the address in use.
 */
class AddressFlowContent(
    args: AddressFlowArgs?,
    private val activity: ComponentActivity,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AppTheme { AddressList(ViewModelProvider(activity)[AddressesListViewModel::class.java]) }
        }
        // The composable lambda is run by casting it to a two-argument function and passing the
        // caller's Composer and change flags, so its content joins the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun AddressList(model: AddressesListViewModel) {
        // list is null until the view model supplies one; orEmpty below then draws no rows, only
        // the title and the Add button.
        val list by model.addresses.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            SectionTitle(null, ResourceText(R.string.addresses_title))
            list?.items.orEmpty().forEach { item ->
                Row(Modifier.fillMaxWidth().clickable { select(model, item.address) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // The address in use is marked only by a check-mark prefix on its title,
                        // and the details line is left out when it is empty.
                        Text(if (item.isSelected) "✓ ${item.title}" else item.title)
                        if (item.details.isNotEmpty()) Text(item.details)
                    }
                    // Edit passes the item's id so the update form opens on that address.
                    TextButton(onClick = { LocationLauncher.open(activity, UpdateAction(item.id)) }) { Text(stringResource(R.string.addresses_edit)) }
                }
            }
            // Add sits after every row inside the scrolling column, so a long list can push it
            // below the visible area.
            Button(onClick = { LocationLauncher.open(activity, AddAction) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.addresses_add))
            }
        }
    }

    private fun select(model: AddressesListViewModel, address: AddressEntity) {
        if (kind == 1) {
            // setResult must run before finish so the caller receives RESULT_OK with the address
            // under "address".
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("address", address))
            activity.finish()
        } else {
            // For any kind other than 1 the activity stays open and the view model is asked to
            // select the address.
            model.select(address)
        }
    }
}
