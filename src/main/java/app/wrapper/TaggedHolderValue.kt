package app.wrapper

/**
 * The holder part of the merged app/wrapper/TaggedHolder.kt (not built: it also holds card-form,
 * consent and pager code of other libraries): a [value] read according to [kind], as
 * locale.LocaleWrapper holds a Locale.
 */
class TaggedHolder(val value: Any?, val kind: Int)
