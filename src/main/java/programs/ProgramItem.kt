package programs

/** A loyalty programme shown as a section of a pager: its title and what it gives. */
data class ProgramItem(val title: String, val description: String)
