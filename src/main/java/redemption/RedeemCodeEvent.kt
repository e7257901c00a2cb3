package redemption

import app.redeem.RedeemState

/** The redeem screen's events (app.redeem.RedeemEvent) under the name RedeemCodeViewModel reads. */
typealias RedeemCodeEvent = app.redeem.RedeemEvent

/** The state before any code was sent. */
val IdleRedeemState: RedeemState = RedeemState.Idle
