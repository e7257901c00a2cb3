/*
 * Marks a type as an Android Parcelable and adds no members of its own.
 */
package payments.parcel;

import android.os.Parcelable;

public interface StripeParcelable extends Parcelable {}
