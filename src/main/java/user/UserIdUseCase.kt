package user

/** The signed-in user's id, under the name the basket screen uses. */
typealias UserIdUseCase = usecase.UserIdUseCase

/** The user's id as it changes ("" while no one is signed in). */
fun UserIdUseCase.userIdFlow() = invoke()
