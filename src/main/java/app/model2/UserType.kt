package app.model2

/** Whether the user has an account or browses as a guest. */
enum class UserType {
    Guest,
    Registered,
}
