package s2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/** Thin adapter: s2.b_2 is LocalViewModelStoreOwner; a(composer) is its current owner. */
public final class b_2 {
    private b_2() {}

    public static ViewModelStoreOwner a(Composer composer) {
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
