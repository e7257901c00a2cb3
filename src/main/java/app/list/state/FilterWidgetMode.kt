package app.list.state

/**
 * Whether the filter sheet shows the short list of options or all of them.
 */
enum class FilterWidgetMode {
    Simple,
    Extended,
}
