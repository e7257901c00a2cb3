/*
 * Serves as a no-argument function whose result depends on index. Indexes 0 and 1 both return
 * Unit. Any other index passes two collapsed FAQ entries, with ids 1 and 2 and their title and
 * body resource texts, to s0_2.c.
 */
package app.wallet.menu

import ii.s0_2
import app.data.config.ResourceText

internal class FaqItemsProvider(val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> Unit
            1 -> Unit
            else -> s0_2.c(
                buildList {
                    add(FaqState(1L, ResourceText(2131953256), ResourceText(2131953255), false))
                    add(FaqState(2L, ResourceText(2131953258), ResourceText(2131953257), false))
                }
            )
        }
    }

    /**
     * EMPTY and LOADING both return Unit when invoked, so only CONTENT produces the FAQ list.
     */
    companion object {
        val EMPTY = FaqItemsProvider(0)
        val LOADING = FaqItemsProvider(1)
        val CONTENT = FaqItemsProvider(2)
    }
}
