package borders

/** Which bottom corner of an edge border gets a straight segment over it; None adds none. */
enum class BorderAlignment { Left, Right, None }
