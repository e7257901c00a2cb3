package images

import android.net.Uri
import app.avatar.ImageSource
import app.avatar.Local
import app.avatar.NoAvatarSource
import app.avatar.Remote

/** The address an image loader reads the avatar from: the cached file, the remote URL, or "" for none. */
fun avatarUrl(source: ImageSource): String = when (source) {
    is Local -> Uri.fromFile(source.file).toString()
    is Remote -> source.url
    NoAvatarSource -> ""
}
