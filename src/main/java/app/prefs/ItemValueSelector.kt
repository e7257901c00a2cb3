/*
 * Function value that maps a country to its code string.
 */
package app.prefs

import app.model2.Country

val ItemValueSelector: (Country) -> String = { it.code }
