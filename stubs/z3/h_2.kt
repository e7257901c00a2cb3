// Thin adapter: z3.h_2 is androidx.navigation.NavArgumentBuilder; code sets the argument's type as
// `builder.a.c = type` (a = the builder it fills, c = its type).
@file:JvmName("NavArgumentBuilderCalls")

package z3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

typealias h_2 = NavArgumentBuilder

val NavArgumentBuilder.a: NavArgumentBuilder get() = this

var NavArgumentBuilder.c: NavType<*>
    get() = type
    set(value) { type = value }
