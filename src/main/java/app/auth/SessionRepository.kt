package app.auth

/** The session reader and v1 migrator (SessionMigrator) under the name PlacesSync uses. */
typealias SessionRepository = SessionMigrator
