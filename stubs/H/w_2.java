package H;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Thin adapter: H.w_2 is androidx.compose.foundation.lazy.LazyListScope; the compiled-form code calls
 * its default-argument bridges statically (b item, a stickyHeader, c items). A set mask bit takes
 * the library default.
 */
public final class w_2 {
    private w_2() {}

    public static void b(LazyListScope scope, Object key, Object contentType, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : contentType, content);
    }

    public static void a(LazyListScope scope, Object key, Function3 content, int mask) {
        Function4<androidx.compose.foundation.lazy.LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, kotlin.Unit> header =
                (itemScope, index, composer, changed) -> (kotlin.Unit) content.invoke(itemScope, composer, changed);
        scope.stickyHeader((mask & 1) != 0 ? null : key, null, header);
    }

    public static void c(LazyListScope scope, int count, Function1 key, Function4 itemContent, int mask) {
        scope.items(count, (mask & 2) != 0 ? null : key, index -> null, itemContent);
    }
}
