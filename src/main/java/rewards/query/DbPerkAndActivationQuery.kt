/*
 * Pairs a perk entity with its activation, which may be absent.
 */
package rewards.query

import cache.award.DbPerkActivationEntity
import cache.award.DbPerkEntity

data class DbPerkAndActivationQuery constructor(
    val perk: DbPerkEntity,
    val activation: DbPerkActivationEntity?,
)
