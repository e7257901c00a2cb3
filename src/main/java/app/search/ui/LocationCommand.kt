package app.search.ui

/**
 * A system dialog the location search screen must show before the location can be read.
 */
interface LocationCommand
