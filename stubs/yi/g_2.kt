// Thin adapter: the short name yi.g_2 stands for kotlinx.serialization.json.JsonBuilder, and its
// member c for ignoreUnknownKeys.
package yi

typealias g_2 = kotlinx.serialization.json.JsonBuilder

var g_2.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }
