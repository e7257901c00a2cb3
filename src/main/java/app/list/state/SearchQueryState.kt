package app.list.state

data class SearchQueryState(
    val searchQuery: String,
    val isOpenNowSelected: Boolean
) {

    /**
     * The printed label is "Actions", not the class name, so logs show that name.
     */
    override fun toString(): String {
        return "Actions(searchQuery=" + searchQuery + ", isOpenNowSelected=" + isOpenNowSelected + ")"
    }
}
