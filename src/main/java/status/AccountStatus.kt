package status

/** Whether the signed-in user's row is known yet, and what kind of account it is. */
enum class AccountStatus { Unknown, Guest, Registered }
