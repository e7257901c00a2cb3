package sync

/** State of the places sync: Loading until it starts, Running while it runs, Ready when done. */
enum class SyncStatus {
    Loading,
    Running,
    Ready,
}
