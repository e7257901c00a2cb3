package app.menu.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.textPrimaryColor
import app.compose2.textSecondaryColor
import com.jalbenia.tech.places.R
import com.jalbenia.tech.timeslots.SelectTimeslotViewModel
import hilt.compose.hiltViewModel
import java.time.ZoneId
import result.LoadingResult
import result.SuccessResult
import timeformat.DateFormatHolder
import timeslot.Timeslot

/** Creates the timeslot sheet's view model of one place (the component's assisted factory). */
fun interface SelectTimeslotFactory {
    fun create(businessId: String, selected: Timeslot?): SelectTimeslotViewModel
}

/**
 * The pick-up timeslot sheet of the menu selector: today's slots of the place as
 * SelectTimeslotViewModel loads them, the picked one highlighted; a tap closes the sheet and hands
 * the slot to [onSelect].
 */
@Composable
fun TimeslotSheet(businessId: String, selected: Timeslot?, onDismiss: () -> Unit, onSelect: (Timeslot) -> Unit) {
    val model = hiltViewModel<SelectTimeslotViewModel, SelectTimeslotFactory>(key = "timeslots-$businessId") { it.create(businessId, selected) }
    val state by model.uiState.collectAsState()
    Column(Modifier.padding(vertical = 8.dp)) {
        when (val slots = state.loadState) {
            is LoadingResult -> Text(stringResource(R.string.menu_selector_timeslots_loading))
            is SuccessResult -> (slots.data as? List<*>).orEmpty().filterIsInstance<Timeslot>().forEach { slot ->
                val zone = ZoneId.systemDefault()
                val span = DateFormatHolder.format(slot.start.atZoneSameInstant(zone).toLocalTime(), slot.end.atZoneSameInstant(zone).toLocalTime())
                Text(span, Modifier.testTag("timeslot").clickable { onDismiss(); onSelect(slot) }.padding(vertical = 4.dp),
                    color = if (slot == (selected ?: state.timeslots)) textPrimaryColor() else textSecondaryColor())
            }
            else -> Text(stringResource(R.string.menu_selector_no_timeslots))
        }
    }
}
