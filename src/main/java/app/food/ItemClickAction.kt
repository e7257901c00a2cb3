/*
 * Zero-argument callback that hands the stored LabeledFlag to events.onAction whatever its kind
 * value is.
 */
package app.food

class ItemClickAction(
    private val events: FoodListItemEvents,
    private val item: LabeledFlag,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> events.onAction(item)
            else -> events.onAction(item)
        }
    }
}
