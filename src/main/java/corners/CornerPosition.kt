package corners

/** Where a row sits in a stack of rows drawn as one card: which corners it rounds. */
enum class CornerPosition { Top, Center, Bottom }
