// Hilt's GeneratedComponentManager under the name some activities use: component() is the holder's
// component.
package components

interface ComponentProvider {
    fun component(): Any
}
