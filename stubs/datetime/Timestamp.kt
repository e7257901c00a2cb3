// Humanized alias of kotlinx-datetime's instant (the same type as ri.e_2): kotlin.time.Instant.
package datetime

typealias Timestamp = kotlin.time.Instant
