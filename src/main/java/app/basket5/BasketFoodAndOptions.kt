package app.basket5

import app.basket.model.BasketItemEntity
import app.basket.model.BasketItemOptionEntity
import app.menu.FoodOption
import app.menu.Food

/** One basket line with its food, and its options with their menu option (either may be missing). */
data class BasketFoodAndOptions(
    val foodItem: Pair<BasketItemEntity, Food?>,
    val options: List<Pair<BasketItemOptionEntity, FoodOption?>>,
)
