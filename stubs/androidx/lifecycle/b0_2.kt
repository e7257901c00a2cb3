// Adapter for androidx.lifecycle.ProcessLifecycleOwner under its short name: E = the process's owner.
package androidx.lifecycle

object b0_2 {
    @JvmStatic
    val E: LifecycleOwner get() = ProcessLifecycleOwner.get()
}
