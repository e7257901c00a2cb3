/*
 * Abstract Parcelable base type with no members of its own.
 */
package auth.responses;

import android.os.Parcelable;

public abstract class AuthResponse implements Parcelable {
}
