/*
 * Abstract Parcelable base that adds no members of its own.
 */
package app.payment2;

import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
}
