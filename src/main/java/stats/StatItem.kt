package stats

/** A row of a statistics card: its [label] and [value]; a [StatKind.Total] row closes the card. */
data class StatItem(val kind: StatKind, val label: String, val value: String)

enum class StatKind { Entry, Total }
