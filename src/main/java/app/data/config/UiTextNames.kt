package app.data.config

/** Plain text shown as given: the names the code gives DynamicString. */
typealias RawText = DynamicString
typealias PlainText = DynamicString

/** The empty text, under the names the code gives it. */
val EmptyText: UiText = DynamicString("")
val EmptyUiText: UiText = EmptyText
val EMPTY_STRING: UiText = EmptyText
