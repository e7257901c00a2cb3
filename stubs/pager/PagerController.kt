// Thin adapter: pager.PagerController is foundation's PagerState; its scrollPosition stands for the
// pager's (internal) scroll position, of which the compiled onboarding code reads the current page
// as an IntState.
package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.IntState

typealias PagerController = PagerState

/** The pager's scroll position as the compiled code reads it. */
class PagerScrollPosition(private val pager: PagerState) {
    /** The page the pager settles on (PagerState.currentPage). */
    val currentPage: IntState = object : IntState {
        override val intValue: Int get() = pager.currentPage
    }
}

val PagerController.scrollPosition: PagerScrollPosition get() = PagerScrollPosition(this)
