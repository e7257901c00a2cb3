package basketoptions

/** Whether the chosen options satisfy every option list; if not, the first list short of its minimum. */
data class SelectionState(
    val isValid: Boolean,
    val showError: Boolean,
    val message: String,
    val missingCategoryId: String?,
)
