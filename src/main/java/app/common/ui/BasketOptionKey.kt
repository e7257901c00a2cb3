package app.common.ui

import app.basket4.DbBasketItemOptionEntity

/** What tells one chosen option of a basket item from another: its list, the option and how many. */
fun toKey(option: DbBasketItemOptionEntity): String = "${option.optionsCategoryId}:${option.optionId}:${option.amount}"
