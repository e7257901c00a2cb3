/*
 * Holds a shared E6.b_2 built with 4. The static block builds "profile" and "email" Scope objects
 * without keeping them.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final E6.b_2 clientKey = new E6.b_2(4);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
