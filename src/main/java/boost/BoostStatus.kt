package boost

/** A user's reward boost: running (with its title) or waiting to start, both with a multiplier. */
sealed interface BoostStatus

data class ActiveBoost(val title: String, val multiplier: Double) : BoostStatus

data class PendingBoost(val multiplier: Double) : BoostStatus

object NoBoost : BoostStatus
