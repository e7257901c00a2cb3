package business

/**
 * The menus of a place as MenuSelectorViewModel receives them: the place's stored menus flow
 * (the other version of the view model's callers hands a MenuFlow in this position).
 */
typealias BusinessSummary = app.flow.MenuFlow
