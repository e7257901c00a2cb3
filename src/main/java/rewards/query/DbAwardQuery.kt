/*
 * Joins an award with its optional merchant and its optional perk-with-activation record.
 */
package rewards.query

import app.cache.entities.MerchantEntity
import cache.award.DbAwardEntity

data class DbAwardQuery constructor(
    val award: DbAwardEntity,

    val merchant: MerchantEntity?,

    val perkQuery: DbPerkAndActivationQuery?
)
