package text

import app.data.config.DynamicString

/** The empty text, shown before a value has loaded. */
val EmptyDynamicString = DynamicString("")
