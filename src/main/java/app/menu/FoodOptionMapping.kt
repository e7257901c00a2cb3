package app.menu

import app.food2.DbFoodOption

/** The cached option as the menu model. */
fun DbFoodOption.toFoodOption(): FoodOption = FoodOption(
    id, optionsCategoryId, title, min, max, defaultCount, calories, size, sizeUnit, available, price, allergenIds
)
