/*
 * Catering variant wrapping a single menu, with data-class equality.
 */
package catering

import app.menu.Menu

data class PresentSingle(
    val menu: Menu
): Catering
