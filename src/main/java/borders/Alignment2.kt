package borders

/** Where a row sits in its card: alone (Occupy), first, in between, or last. */
enum class Alignment2 { Occupy, Top, Center, Bottom }
