package app.business

/**
 * State of a place's media listing (ListingLoader): ListLoading, DoneResult, LoadingState,
 * SubmitSuccess or ErrorResult. ResultState and AvailabilityDaoImpl are the names the submit states
 * were given.
 */
interface ListState

interface ResultState : ListState

interface AvailabilityDaoImpl : ListState

data object ListLoading : ListState

data object SubmitSuccess : ResultState
