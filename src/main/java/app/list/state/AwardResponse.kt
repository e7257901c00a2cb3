package app.list.state

/**
 * The sheet mode under the short name that the option holders of this package use.
 */
typealias AwardResponse = FilterWidgetMode
