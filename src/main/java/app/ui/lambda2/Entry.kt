package app.ui.lambda2

/** The item that ValueMatchLambda tests (in no file of the first commit): it carries only its key. */
class Entry(val key: Int?)
