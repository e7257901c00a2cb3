/*
 * FrameLayout that reports the measured width and height of its image view, or 0 for both while
 * imageView is unset. The card view reference is only held here.
 */
package app.cluster.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCardLayout extends FrameLayout {
    public ImageView imageView;
    public CardView cardView;

    public final int getImageViewHeight() {
        View imageView = this.imageView;
        // getMeasuredHeight stays 0 until a measure pass has run, so early callers also see 0.
        return imageView != null ? imageView.getMeasuredHeight() : 0;
    }

    public final int getImageViewWidth() {
        View imageView = this.imageView;
        return imageView != null ? imageView.getMeasuredWidth() : 0;
    }

    public ImageCardLayout(Context context) {
        super(context);
    }
}
