package result

/**
 * A loading, success or error state that may carry data.
 */
sealed class DataState<T>(open val data: T?)
