package filter

/**
 * One row of the filter widget's list (a header or a row of chips), keyed by [id].
 */
interface FilterItem {
    val id: String
}
