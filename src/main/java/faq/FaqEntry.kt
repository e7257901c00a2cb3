package faq

/** A question of the help list and its answer. */
data class FaqEntry(val question: String, val answer: String)
