// Thin adapter: a0.v0_2 is the obfuscated name of androidx.compose.runtime.SkippableUpdater, the box
// around the composer that a layout's modifier materializer takes.
package a0

typealias v0_2 = androidx.compose.runtime.SkippableUpdater<Any?>
