/*
 * Two singleton instances share one function type. IGNORE_EVENT casts its argument to q_2 and
 * returns Unit. TEXT_DELAY returns a delay of 0 for null or empty text and 750 otherwise.
 */
package app.search.ui

import q0.q_2

/**
 * 種別に応じて処理を切り替えるラムダクラス。
 * 種別 0 では引数を無視し、それ以外ではテキストの空かどうかに基づいて、適切な遅延時間を返します。
 */
class SearchDelayLambda(
    private val locale: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (locale) {
            0 -> {
                // An argument of any other type makes this cast throw a ClassCastException.
                val e = p1 as q_2
                ignoreEvent(e)
                Unit
            }
            else -> {
                val text = p1 as String?
                textDelay(text)
            }
        }
    }

    /**
     * イベントを無視します。
     */
    private fun ignoreEvent(e: q_2) {}

    /**
     * テキストに応じた遅延時間を計算します。
     */
    private fun textDelay(text: String?): Long {
        // For example, null or "" gives 0L, while "a" gives 750L.
        return if (text.isNullOrEmpty()) 0L else 750L
    }

    companion object {
        @JvmField
        val IGNORE_EVENT = SearchDelayLambda(0)

        @JvmField
        val TEXT_DELAY = SearchDelayLambda(1)
    }
}
