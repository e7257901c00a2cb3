// Thin adapter for NavControllerBackStackMap.kt: the library keeps the back-stack map on its
// internal NavControllerImpl (the NavController's private field "impl"); Java reaches the map's
// accessor by its JVM name.
package androidx.navigation;

import androidx.navigation.internal.NavControllerImpl;
import java.lang.reflect.Field;
import java.util.Map;

final class NavControllerInternals {
    private NavControllerInternals() {}

    static Map<Integer, String> backStackMap(NavController controller) {
        try {
            Field impl = NavController.class.getDeclaredField("impl");
            impl.setAccessible(true);
            return ((NavControllerImpl) impl.get(controller)).getBackStackMap$navigation_runtime_release();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
