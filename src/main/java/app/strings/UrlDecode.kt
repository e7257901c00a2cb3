package app.strings

/** A navigation argument's text, URL-decoded (UTF-8); a missing argument throws. */
fun String?.urlDecode(): String = encoding.urlDecode(this)
