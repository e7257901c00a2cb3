package app.avatar

/**
 * Called with the uploaded image id once an avatar upload has finished; updates the user's avatar.
 */
class UserRefreshLambda(private val uploader: AvatarUploadViewModel) {
    /**
     * Returns nothing; loadUser records success or failure in the view model's state flow.
     */
    suspend operator fun invoke(id: String) {
        uploader.loadUser(id)
    }
}
