// Thin adapter: app.ui.util's Uri.uriToFile() stands for androidx.core.net's Uri.toFile() (file: URIs only).
@file:JvmName("UiUriFiles")

package app.ui.util

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

fun Uri.uriToFile(): File = toFile()
