package app.cluster.ui

/** The shape of a place's marker on the map: a round or a square icon background. */
enum class ClusterShape { Round, Square }
