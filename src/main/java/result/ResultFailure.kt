package result

/**
 * A failure of a domain operation.
 */
interface ResultFailure
