package app.model2

/**
 * The config item that the settings emit frame (app.menu.ui.SettingsSaveContinuation) keeps in a
 * field across a suspension. No line of the first commit reads a member of it, so it has none.
 */
class ConfigItem
