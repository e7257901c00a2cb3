package app.location.sheet

/** What the location screen's owner does when the user leaves it (back from the sheet). */
fun interface LocationScreenActions {
    fun onBack()
}
