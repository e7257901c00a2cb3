/*
 * A FrameLayout whose setText writes to an optional TextView and then measures itself again with
 * unspecified specs.
 */
package app.cluster.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class LabelView(context: Context) : FrameLayout(context) {

    /**
     * Starts as null and is set by other code; while it is null, setText only invalidates and
     * measures.
     */
    var textView: TextView? = null

    fun setText(text: String) {
        invalidate()
        textView?.setText(text)
        measure(0, 0)
    }
}
