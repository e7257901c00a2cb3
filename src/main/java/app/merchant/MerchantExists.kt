package app.merchant

/** A merchant is stored once saveMerchant has stamped its row with an update time. */
suspend fun MerchantRepository.doesMerchantExist(merchantId: String): Boolean = getUpdatedAt(merchantId) != null
