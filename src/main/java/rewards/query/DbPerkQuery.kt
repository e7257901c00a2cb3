/*
 * Groups a perk, its optional activation and a mutable list of its award query results.
 */
package rewards.query

import cache.award.DbPerkActivationEntity
import cache.award.DbPerkEntity

data class DbPerkQuery constructor(
    val perk: DbPerkEntity,

    val activation: DbPerkActivationEntity?,

    val awards: kotlin.collections.ArrayList<DbAwardQuery>
)
