package network.dto

/** The element types of BasketResponse under the names BasketResponseSerializer gives them. */
typealias BasketItemResponse = Item
typealias AdjustmentResponse = Adjustment
typealias AvailableAward = AwardResponse
