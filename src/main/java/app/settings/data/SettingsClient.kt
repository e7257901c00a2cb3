package app.settings.data

/**
 * The user settings client that app.flowmodel.Dependencies and ClientHolder hold beside the country
 * lookup; UserSettingsStore is it.
 */
interface SettingsClient
