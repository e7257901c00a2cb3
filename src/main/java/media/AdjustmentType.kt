package media

/** Whether a price adjustment of an order is a promotion or a fee. */
enum class AdjustmentType { Promo, Fee }

