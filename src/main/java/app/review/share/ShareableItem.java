/*
 * A Parcelable item that produces a label string for a given Context.
 */
package app.review.share;

import android.content.Context;
import android.os.Parcelable;

public interface ShareableItem extends Parcelable {

    String labelFor(Context context);
}
