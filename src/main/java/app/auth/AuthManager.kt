package app.auth

import app.auth2.AuthRepository

/** The sign-in repository (app.auth2.AuthRepository) under the name PlacesSync uses. */
typealias AuthManager = AuthRepository
