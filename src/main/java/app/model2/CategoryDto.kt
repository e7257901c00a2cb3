package app.model2

/** The kind of a place's promo (stored by name in the promos table). */
enum class CategoryDto {
    AccumulativeFree, OneTimeDiscountPercentage, OneTimeDiscountPrice, OneTimeFree, AccumulativeDiscountPrice,
    AccumulativeDiscountPercentage,
}
