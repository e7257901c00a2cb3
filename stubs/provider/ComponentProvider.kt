// Hilt's GeneratedComponentManager under the name some activities use: getComponent() is the
// holder's component.
package provider

interface ComponentProvider {
    fun getComponent(): Any
}
