/*
 * Wraps one text value; as a data class, equality compares that text.
 */
package app.menu.items

data class TableItem(val text: String)
