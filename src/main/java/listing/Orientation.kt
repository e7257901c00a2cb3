package listing

/** The orders a place's reviews can be sorted in; ReviewListViewModel labels them by position. */
enum class Orientation { Newest, Oldest, Highest }
