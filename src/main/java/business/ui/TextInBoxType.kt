package business.ui

/** What a food chip shows: the spicy level, the veggie label or a nutrition (dietary) service. */
enum class TextInBoxType { SpicyLevel, Vegetarianism, Nutrition }

typealias SpicyKind = TextInBoxType
