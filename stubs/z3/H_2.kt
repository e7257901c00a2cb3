// Thin adapter: z3.H_2 is androidx.navigation.NavOptionsBuilder. Its fields in declaration order
// are a builder, b launchSingleTop, c restoreState, d popUpToId, e popUpToRoute, f inclusive,
// g saveState; the first commit's inlined popUpTo writes d, f and g directly (see z3.U).
package z3

import androidx.navigation.NavOptionsBuilder

typealias H_2 = androidx.navigation.NavOptionsBuilder

private fun field(name: String) = NavOptionsBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }

/** popUpToId: setting it pops up to that destination id (not inclusive, state not saved), as popUpTo(id) does. */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) = popUpTo(value)

/** inclusive of the pop-up. */
var NavOptionsBuilder.f: Boolean
    get() = field("inclusive").getBoolean(this)
    set(value) = field("inclusive").setBoolean(this, value)

/** saveState of the pop-up. */
var NavOptionsBuilder.g: Boolean
    get() = field("saveState").getBoolean(this)
    set(value) = field("saveState").setBoolean(this, value)
