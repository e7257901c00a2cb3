package app.onboarding

import app.model2.PerkType
import app.perks.Award
import java.util.function.Predicate

/** Picks the chosen awards that are cashback (pseudo-currency), to drop them from the choice. */
class PseudoCurrencyFilter(private val kind: Int) : Predicate<Award> {
    override fun test(award: Award): Boolean = award.perkType == PerkType.PseudoCurrency
}
