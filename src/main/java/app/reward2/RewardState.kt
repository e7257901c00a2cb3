package app.reward2

/** What the claim-a-reward screen shows: idle (IdleState) or counting down a claimed reward (TimerState). */
sealed interface RewardState
