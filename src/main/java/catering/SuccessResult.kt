/*
 * Success variant of QueryResult pairing two Catering values.
 */
package catering

data class SuccessResult(val catering: Catering, val customer: Catering) : QueryResult {
    override fun toString(): String = "Success(catering=$catering, customer=$customer)"
}
