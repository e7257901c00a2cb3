package preferences

/** The view models name the nutrition section type here; it is app.nutrition.model.SelectionList. */
typealias SelectionList = app.nutrition.model.SelectionList
