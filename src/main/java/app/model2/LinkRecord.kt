package app.model2

/**
 * A place that the map draws as a marker: its title, icon and position (latitude, longitude).
 * Written in the form of its fuller implementer, business.ui.BusinessUiEntity.
 */
interface LinkRecord {
    val mapItemTitle: String
    val mapItemIconUrl: String
    val mapItemPosition: Hh.i_2

    /** The marker's position, title and icon as the map's cluster items read them. */
    fun position(): Hh.i_2 = mapItemPosition
    fun title(): String = mapItemTitle
    fun iconUrl(): String = mapItemIconUrl
}
