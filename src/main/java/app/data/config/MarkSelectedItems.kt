package app.data.config

import androidx.compose.runtime.MutableState

/**
 * Marks as selected the item whose id matches the currently selected item.
 */
suspend fun markSelectedItems(
    itemsState: MutableState<List<SingleSelectItemUiState>>,
    selectedItemState: MutableState<SingleSelectItemUiState?>
) {
    // Items sharing the selected id all become selected; a null selection clears all.
    itemsState.value = itemsState.value.map { option ->
        option.copy(isSelected = option.id == selectedItemState.value?.id)
    }
}
