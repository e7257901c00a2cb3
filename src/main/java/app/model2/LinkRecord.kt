package app.model2

/**
 * A place that the map draws as a marker: its title, icon and position (latitude, longitude).
 * Written in the form of its fuller implementer, business.ui.BusinessUiEntity.
 */
interface LinkRecord {
    val mapItemTitle: String
    val mapItemIconUrl: String
    val mapItemPosition: Hh.i_2
}
