package app.filter.sheet

/** The nutrition screens name their item type here too; it is app.nutrition.model.ItemInfo. */
typealias ItemInfo = app.nutrition.model.ItemInfo
