package business.ui

/** The place id that app.map.LabelSelector keys list items by: the entity's id. */
val BusinessUiEntity.placeId: String get() = id
