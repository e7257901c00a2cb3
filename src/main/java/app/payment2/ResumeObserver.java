/*
 * Lifecycle observer whose callback b does nothing.
 */
package app.payment2;

public final class ResumeObserver implements androidx.lifecycle.m {
    @Override // androidx.lifecycle.m
    public final void b(androidx.lifecycle.LifecycleOwner owner) {
    }
}
