/*
 * Indexes AppComponent.bundles by type id; when two bundles share an id, the later one wins.
 */
package app.lookup

object ByTypeMap : Function0<Map<Int, BytesBundle>> {
    override fun invoke(): Map<Int, BytesBundle> {
        val byType = AppComponent.bundles
        return byType.associateBy { element -> element.type.id }
    }
}
