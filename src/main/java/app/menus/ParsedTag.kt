package app.menus

import unnamed.NetworkMenuDto

/** MenuRepository's transaction: stores the fetched menus of a place in place of its old ones. */
internal class ParsedTag(
    private val menus: List<NetworkMenuDto>?,
    private val repository: MenuRepository,
    private val businessId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.queryProvider.replaceMenus(businessId, menus.orEmpty())
    }
}
