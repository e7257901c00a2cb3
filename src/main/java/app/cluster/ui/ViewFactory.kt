/*
 * Builds a view for the owner renderer, chosen by branch. Branch 0 returns e() of an s_2 made from
 * the owner's context, and any other value builds a wrap-content ImageCardLayout.
 */
package app.cluster.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView

class ViewFactory(
    val owner: ClusterRenderer,
    val branch: Int
) : () -> Any? {

    override fun invoke(): Any? = when (branch) {
        0 -> {
            val context = owner.context
            com.google.firebase.messaging.s_2(context).e()
        }
        else -> {
            val context = owner.context
            val style = owner.style
            val padding = style.c
            val imageView = ImageCardLayout(context)
            // The layout is inflated into the card itself, so the lookups that follow search its
            // children.
            View.inflate(context, R.layout.i_image_card, imageView)
            // result unused
            imageView.findViewById<ImageView>(2131362598)
            imageView.imageView = imageView.findViewById(R.id.image_view)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.cardView = imageView.findViewById<CardView>(R.id.card_view)
            // The !! throws if the layout has no card_view, and all four paddings use the style's
            // c value.
            imageView.cardView!!.setContentPadding(padding, padding, padding, padding)
            imageView
        }
    }
}
