/*
 * The sort sheet's body, as a ColumnScope content function that hands everything to
 * SortOptionsList. The choice callback it passes is a ReviewItemsLambda built with the choice
 * constructor, so a picked option reaches onItemAction first and the sheet's closing coroutine
 * then starts on scope.
 */
package reviewsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.review.ui.ReviewListActionLambda
import app.review.ui.SettingsState
import app.review.ui.SortOptionsList
import kotlinx.coroutines.CoroutineScope
import reviewitems.ReviewItemsLambda

/** The sort sheet's body: the sort options, [selectedOption] marked; a choice goes to [onItemAction]. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetContentLambda(
    private val selectedOption: SettingsState,
    private val options: ArrayList<SettingsState>,
    private val onItemAction: ReviewListActionLambda,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val index: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The composer is passed straight through, with change flags of 0.
     */
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) =
        SortOptionsList(selectedOption, options, ReviewItemsLambda(onItemAction, scope, sheetState, onDismiss), composer, 0)
}
