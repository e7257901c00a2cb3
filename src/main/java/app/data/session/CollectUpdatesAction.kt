package app.data.session

class CollectUpdatesAction(
    private val owner: ForecastState
){
    // Collecting a state flow never completes, so this keeps running until cancelled.
    suspend operator fun invoke() {
        // Each value is forwarded before the next one is collected.
        owner.updates.collect { value -> owner.forwardValue(value) }
    }
}
