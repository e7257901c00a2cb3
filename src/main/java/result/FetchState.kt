package result

/** How far a screen's fetch has got (loadstate.Loading while it runs). */
interface FetchState
