/*
 * Groups the callbacks of the nutrition main screen: close, reset, confirm, and toggle for a
 * single ItemInfo.
 */
package app.nutrition

import app.filter.sheet.ItemInfo

data class NutritionMainScreenEvents(
    val onClose : () -> Unit,
    val onReset : () -> Unit,
    val toggle : (item: ItemInfo) -> Unit,
    val onConfirm: () -> Unit
)
