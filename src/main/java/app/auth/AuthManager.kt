package app.auth

import app.auth2.AuthRepository

/** The sign-in repository (app.auth2.AuthRepository) under the name PlacesSync uses. */
typealias AuthManager = AuthRepository

/** Runs [refresh] (a new guest login, RefreshUserSuspendLambda) and hands on what it returns. */
suspend fun AuthManager.refreshUser(refresh: suspend () -> Any?): Any? = refresh()
