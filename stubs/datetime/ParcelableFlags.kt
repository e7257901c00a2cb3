// Humanized alias of kotlinx-datetime's instant (the same type as ri.e_2): kotlin.time.Instant.
package datetime

typealias ParcelableFlags = kotlin.time.Instant

/** kotlinx-datetime's Instant.value: the same instant as java.time.Instant. */
val ParcelableFlags.value: java.time.Instant get() = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
