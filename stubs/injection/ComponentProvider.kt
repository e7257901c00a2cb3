// Hilt's GeneratedComponentManager under the name GetRewardActivity uses.
package injection

interface ComponentProvider {
    fun generatedComponent(): Any
}
