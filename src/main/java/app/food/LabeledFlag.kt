package app.food

/** The food row a list-item action is about (FoodListItemEvents.onAction, ItemClickAction). */
typealias LabeledFlag = FoodListItemUiState
