package bf;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

/** Thin adapter: bf.e_2 is an R8-merged bag (r createHiltViewModelFactory, A navArgument). */
public final class e_2 {
    private e_2() {}

    public static androidx.lifecycle.ViewModelProvider.Factory r(ViewModelStoreOwner owner, Composer composer) {
        return androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    public static androidx.navigation.NamedNavArgument A(String name, kotlin.jvm.functions.Function1 builder) {
        return androidx.navigation.NamedNavArgumentKt.navArgument(name, builder);
    }
}
