/*
 * Marker interface that only extends Parcelable.
 */
package app.payment2;

import android.os.Parcelable;

public interface PaymentParcelableContract extends Parcelable {
}
