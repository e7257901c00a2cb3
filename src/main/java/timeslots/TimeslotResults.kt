package timeslots

/** The timeslots of a place as loaded. */
typealias SuccessResult<T> = result.SuccessResult<T>
