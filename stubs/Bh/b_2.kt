// Adapter for Hilt's dagger.hilt.internal.GeneratedComponentManager under its short name:
// a() = generatedComponent(), the component that the holder (application, activity) builds. The
// same holder answers under the other names the activities check it by.
package Bh

interface b_2 : app.components.ComponentManager, components.ComponentProvider, provider.ComponentProvider,
    injection.ComponentProvider {
    fun a(): Any

    override fun generatedComponent(): Any = a()

    override fun component(): Any = a()

    override fun getComponent(): Any = a()
}
