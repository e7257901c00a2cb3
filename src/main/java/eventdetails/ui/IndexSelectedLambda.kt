/*
 * A photo-tap callback that stores the tapped index in the shared int state and makes the photo
 * dialog visible. Kinds 0 and 1 write the index before the visibility. Any other kind sets the
 * visibility first and then writes the index. In every branch, the tapped index ends up stored and
 * the dialog flag ends up true.
 */
package eventdetails.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.article.ui.PhotoHeight
import app.gallery.GalleryScreenUi

class IndexSelectedLambda(
    private val kind: Int,
    private val visibleState: MutableState<Boolean>,
    private val listState: MutableIntState,
) : Function1<Int, Unit> {

    /**
     * Fixes kind to 2, which falls into the else branch.
     */
    constructor(
        visibleState: MutableState<Boolean>,
        listState: MutableIntState,
    ) : this(2, visibleState, listState)

    override fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val imageHeight = MainImageHeight
                listState.intValue = index
                visibleState.value = true
            }
            1 -> {
                val imageHeight = PhotoHeight
                listState.intValue = index
                visibleState.value = true
            }
            else -> {
                val imageHeight = GalleryScreenUi.headerHeight
                visibleState.value = true
                listState.intValue = index
            }
        }
    }
}
