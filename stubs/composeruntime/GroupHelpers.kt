// Thin adapter: composeruntime.GroupHelpers.endGroups closes the three groups a compiled layout
// call leaves open (endGroup(node) for each flag: true ends a node, false a replaceable group).
@file:Suppress("DEPRECATION")

package composeruntime

import androidx.compose.runtime.Composer

object GroupHelpers {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
    }
}
