package E3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import kotlinx.coroutines.CoroutineScope;

/** Thin adapter: E3.a_2 is an R8 outline: wrap a composition coroutine scope and remember it. */
public final class a_2 {
    private a_2() {}

    public static CompositionScopedCoroutineScopeCanceller g(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }
}
