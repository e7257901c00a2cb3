package app.menu3

import androidx.lifecycle.n0_2
import app.food.MenuCategoryChipItemState
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import fi.M_2

/**
 * Callbacks of the menu details screen; [tag] 0 handles a category selection,
 * any other value a change of the search text.
 */
class MenuDetailsLambda(
    @JvmField val model: MenuDetailsViewModel,
    @JvmField val tag: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (tag) {
            0 -> {
                val category = obj as MenuCategoryChipItemState
                val job = model.scope
                // Starts a new selection only when no previous one is still running.
                if (job == null || !job.isActive) {
                    // The new job is stored so that later taps can see it is still running.
                    model.scope = fi.D_2.y(n0_2.i(model), M_2.b, null, { SelectItemAction(model, category)() }, 2)
                }
                return Unit
            }
            else -> {
                val it = obj as String
                model.searchFlow.value = it.trim()
                val mutableStateFlow = model.uiStateFlow
                // Any change to the search text moves the selected category back to index 0.
                mutableStateFlow.value = mutableStateFlow.value.copy(selectedBottomBarItemIndex = 0)
                return Unit
            }
        }
    }
}
