// Thin adapter: runtime.RuntimeComposer is a humanized name of Compose's ComposerImpl (a0.o_2); it stands for
// androidx.compose.runtime.Composer. Its humanized members are in ComposerCalls.kt (import runtime.*).
package runtime

typealias RuntimeComposer = androidx.compose.runtime.Composer
