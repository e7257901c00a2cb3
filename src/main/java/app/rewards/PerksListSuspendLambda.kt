/*
 * Calling an AwardsUseCase fetches at most 200 perks that match the query, ordered by name
 * ascending.
 */
package app.rewards

import app.fetch.AwardsUseCase
import app.perks.data.PerksRepository

internal suspend operator fun AwardsUseCase.invoke(searchQuery: String): Any? =
    (repository as PerksRepository).fetchPerks(
        limit = 200,
        searchQuery = searchQuery,
        orderBy = "NAME_ASC"
    )
