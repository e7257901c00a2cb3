/*
 * One class serves as two different lambdas, chosen by index. Each constructor fills only the
 * fields its branch reads and leaves the others null, so the non-null assertions in invoke hold
 * only when the constructor and index match. The list branch takes a LazyListScope and adds the
 * header, sort and review items. The choice branch forwards the picked option and then starts the
 * sheet's closing coroutine.
 */
package reviewitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.review.ui.HeaderUiState
import app.review.ui.ListAnimationSpecs
import app.review.ui.RatingOverview
import app.review.ui.ResumeThenInvokeLambda
import app.review.ui.ReviewListActionLambda
import app.review2.ReviewUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listing.FilterState

/**
 * Two lambdas of the review list in one class. Index 13: the list's rows (title, rating summary,
 * the sort option that opens the sort sheet, the reviews, room for the button). Otherwise: the sort
 * sheet's choice, handed to the view model before the sheet hides and is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReviewItemsLambda private constructor(
    private val reviews: LazyPagingItems<*>?,
    private val header: HeaderUiState?,
    private val sort: FilterState?,
    private val sortSheetVisible: MutableState<Boolean>?,
    private val onItemAction: ReviewListActionLambda?,
    private val scope: CoroutineScope?,
    private val sheetState: SheetState?,
    private val onDismiss: (() -> Unit)?,
    private val index: Int,
) : (Any?) -> Unit {

    /**
     * This constructor is for the list body, and the caller must pass 13; any other index sends
     * invoke down the choice branch, where onItemAction is null and the assertion throws.
     */
    constructor(reviews: LazyPagingItems<*>, header: HeaderUiState, sort: FilterState, sortSheetVisible: MutableState<Boolean>, index: Int) :
        this(reviews, header, sort, sortSheetVisible, null, null, null, null, index)

    /**
     * The index is fixed at 0, so invoke always takes the choice branch.
     */
    constructor(onItemAction: ReviewListActionLambda, scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit) :
        this(null, null, null, null, onItemAction, scope, sheetState, onDismiss, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // In the choice branch, p1 is the picked option and must not be null.
        if (index != 13) {
            onItemAction!!.invoke(p1!!)
            // launch returns at once, so the view model already has the choice before the
            // coroutine given the sheet state and onDismiss starts.
            scope!!.launch(block = ResumeThenInvokeLambda(sheetState!!, onDismiss!!))
            return
        }
        // In the list branch, p1 must be a LazyListScope; any other value fails the cast.
        val list = p1 as LazyListScope
        list.item { ListAnimationSpecs.slideSpec.invoke(this, currentComposer, 6) }
        // The rating overview reads the header's score and its two counts, ratings and reviews.
        list.item { RatingOverview(header!!.ratingScore, header.ratings, header.reviews, currentComposer, 0) }
        list.item {
            // Tapping only sets sortSheetVisible to true; whatever reads that state is what shows
            // the sheet.
            TextButton(onClick = { sortSheetVisible!!.value = true }, Modifier.padding(horizontal = 8.dp)) {
                Text(sort!!.sortOption.label.resolveCompose())
            }
        }
        // There is one item per current item count; indexing LazyPagingItems may start a page
        // load, and a null placeholder draws nothing for that slot.
        list.items(reviews!!.itemCount) { i ->
            val review = reviews[i] as ReviewUiState? ?: return@items
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row {
                    Text(review.userName)
                    // The score gets one decimal in the default locale, so 4.0 reads "★ 4.0".
                    Text("\u2605 %.1f".format(review.ratingScore), Modifier.padding(start = 12.dp))
                }
                Text(review.text)
                Text(review.relativeTimeSpanString.resolveCompose())
            }
            // A divider follows every drawn review, the last one included.
            HorizontalDivider()
        }
        list.item { ListAnimationSpecs.scaleSpec.invoke(this, currentComposer, 6) }
    }
}
