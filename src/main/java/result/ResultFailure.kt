package result

/** A use case failed; ApiFailure says why. */
interface ResultFailure
