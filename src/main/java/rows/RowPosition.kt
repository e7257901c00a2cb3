package rows

/** Where a row sits in its group of rows (rounded top, middle, rounded bottom). */
enum class RowPosition { Top, Center, Bottom }
