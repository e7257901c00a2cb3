package app.input

/**
 * The catering/availability service the select-menu view models are handed. MenuSelectorViewModel
 * keeps it without calling it; the members other callers use are added with them.
 */
class CateringService
