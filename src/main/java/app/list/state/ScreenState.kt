package app.list.state

/**
 * What the map-and-list screen shows: its places or an error.
 */
interface ScreenState
