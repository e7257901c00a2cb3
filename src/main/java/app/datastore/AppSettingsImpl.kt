package app.datastore

/** The former name of [SettingsRepository], the implementation of auth.AppSettings. */
typealias AppSettingsImpl = SettingsRepository
