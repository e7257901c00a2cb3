package app.auth

import app.auth2.AuthRepository

/**
 * Each call of the returned lambda performs a new guest login.
 */
fun RefreshUserSuspendLambda(authRepository: AuthRepository): suspend () -> Any? =
    { authRepository.loginAsGuest() }
