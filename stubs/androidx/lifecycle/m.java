// Thin adapter: androidx.lifecycle.m is a DefaultLifecycleObserver with one callback, b(owner), the
// cleanup when the owner is destroyed (app.payment2.LifecycleCleanupObserver drops its callbacks there).
package androidx.lifecycle;

public interface m extends DefaultLifecycleObserver {
    void b(LifecycleOwner owner);

    @Override
    default void onDestroy(LifecycleOwner owner) {
        b(owner);
    }
}
