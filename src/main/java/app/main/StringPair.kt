package app.main

/** Where the main screen starts (MainStateLoader's destination). */
interface StringPair
