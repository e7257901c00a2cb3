/*
 * Makes an AwardsMapper callable: it casts the repository to PerksRepository and passes the query
 * and display language on to fetchAwards.
 */
package app.rewards

import app.auth.AwardsMapper
import app.perks.data.PerksRepository

internal suspend operator fun AwardsMapper.invoke(
    query: String,
    displayLanguage: String,
): Any? {
    return (repository as PerksRepository).fetchAwards(
        searchQuery = query,
        displayLanguage = displayLanguage,
    )
}
