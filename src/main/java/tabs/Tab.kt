package tabs

/**
 * A tab of the places screens' tab row; the row shows its [title].
 */
data class Tab(val title: String)
