/*
 * Receiver lambda for g_2 that sets c to true.
 */
package app.json

import yi.g_2
import yi.c

val JsonConfigurator: g_2.() -> Unit = { c = true }
