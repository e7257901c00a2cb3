package r2;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Thin adapter: r2.a_2 is CreationExtras.Empty; b is the instance. */
public final class a_2 {
    private a_2() {}

    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
