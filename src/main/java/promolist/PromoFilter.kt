package promolist

/** The offers filter of the promo list: menu promotions or the place's special offers. */
enum class PromoFilter { MenuPromo, BusinessSpecialOffers }
