package mappers

import app.model2.PerkType
import app.model2.findTypeByName
import cache.award.DbPerkEntity
import cache.award.Discount
import cache.award.Visualisation
import network.awards.NetworkPerkDto

/** A perk from the network as it is stored; missing text reads as "", missing numbers as 0. */
fun NetworkPerkDto.toPerkModel(): DbPerkEntity = DbPerkEntity(
    id.orEmpty(), merchant.orEmpty(), PerkType.findTypeByName(type), name.orEmpty(),
    discount?.let { Discount(it.redemption ?: 0, it.maxRedemptionPerOrder, it.currency.orEmpty(), it.max ?: 0, it.min ?: 0) },
    enabled ?: false,
    visualisation?.let { Visualisation(it.title, it.subtitle, it.stampImageUrl, it.backgroundImageUrl, it.backgroundColour, it.fontColour) }
)

/** A stored perk as the screens show it. */
fun DbPerkEntity.toSummaryModel(): app.perks.Perk = app.perks.Perk(
    id, type, name,
    discount?.let { app.perks.Discount(it.redemption, it.maxRedemptionPerOrder, it.currency, it.max, it.min) },
    enabled,
    visualisation?.let { app.perks.Visualisation(it.title, it.subtitle, it.stampImageUrl, it.backgroundImageUrl, it.backgroundColor, it.fontColour) }
)
