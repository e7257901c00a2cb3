package sync

/** State of a background sync. */
enum class SyncStatus {
    Idle,
    Running,
    Done,
    Failed,
}
