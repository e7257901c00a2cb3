/*
 * A FrameLayout that inflates the cluster item layout into itself and looks up its title and icon
 * views. The shape it is given chooses a round or a square background image for the icon.
 */
package app.cluster.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalbenia.tech.R

class ClusterItemView(
    context: Context,
    clusterShape: ClusterShape
) : FrameLayout(context) {

    val titleView: TextView?
    val iconView: ImageView?

    init {
        View.inflate(context, R.layout.i_cluster_item, this)
        titleView = findViewById<TextView?>(R.id.map_item_title)
        iconView = findViewById(R.id.map_item_icon)
        // This must run after the lookups, because setIsRound writes to iconView.
        setIsRound(clusterShape == ClusterShape.Round)
    }

    private fun setIsRound(round: Boolean) {
        iconView?.setImageResource(if (round) R.drawable.round_item_bg else R.drawable.square_item_bg)
    }

    /**
     * Both views are nullable, so this does nothing if the layout has no title view.
     */
    fun setText(text: String) { titleView?.text = text }
}
