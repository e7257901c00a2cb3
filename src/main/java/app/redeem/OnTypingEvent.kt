/*
 * Event carrying the latest text typed into the redeem code field.
 */
package app.redeem

data class OnTyping(val text: String) : RedeemEvent
