// Thin adapter: TextAlignment(n) under the name this package's code uses; see textalign.TextAlignment.
@file:JvmName("TextAlignment")

package style

fun TextAlignment(value: Int) = textalign.TextAlignment(value)
