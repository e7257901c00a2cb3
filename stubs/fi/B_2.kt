// Adapter of the short name fi.B_2: kotlinx.coroutines.CoroutineScope (OBFUSCATED-MAP.md).
package fi

typealias B_2 = kotlinx.coroutines.CoroutineScope
