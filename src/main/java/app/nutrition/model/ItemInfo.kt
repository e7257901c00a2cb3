package app.nutrition.model

/** One diet or allergen the user can pick on the nutrition screen; [id] is the preference id as text. */
data class ItemInfo(
    @JvmField val id: String,
    val name: String,
    val emoji: String,
    val selected: Boolean,
) {
    companion object {
        @JvmStatic
        fun withSelected(item: ItemInfo, selected: Boolean): ItemInfo = item.copy(selected = selected)
    }
}
