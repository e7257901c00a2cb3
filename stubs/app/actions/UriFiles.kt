// Thin adapter: app.actions.uriToFile(uri) stands for androidx.core.net's Uri.toFile() (file: URIs only).
@file:JvmName("UriFiles")

package app.actions

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

fun uriToFile(uri: Uri): File = uri.toFile()
