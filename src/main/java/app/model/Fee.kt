/*
 * Pairs a fee identifier with an integer value. Equality and hashing compare both.
 */
package app.model

data class Fee(val feeId: String, val value: Int)
