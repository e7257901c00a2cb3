// Adapter of the short name ri.e_2 (ri = kotlinx.datetime): the instant type of kotlinx-datetime,
// which since 0.7 is kotlin.time.Instant (java.io.Serializable, so Parcelize and writeValue can write it).
package ri

typealias e_2 = kotlin.time.Instant
