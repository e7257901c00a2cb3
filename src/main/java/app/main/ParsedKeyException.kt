package app.main

/** The business the main screen opens at start (MainStateLoader): one business, or none. */
interface ParsedKeyException
