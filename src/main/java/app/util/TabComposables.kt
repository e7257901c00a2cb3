package app.util

import app.basket.result.Award
import app.model2.PerkType
import app.model2.findTypeByName

/** Which awards are cashback (a pseudo-currency the user spends in part or whole). */
object TabComposables {
    fun isPseudoCurrency(award: Award): Boolean = PerkType.findTypeByName(award.perk.type) == PerkType.PseudoCurrency

    fun isPseudoCurrencyPerk(award: Award): Boolean = isPseudoCurrency(award)
}
