package app.hours

/** Whether a place is open now: Open, Closed, or NoSchedule when no hours are known. */
sealed interface HoursState

/** No zone or no slots for the day. */
data object NoSchedule : HoursState
