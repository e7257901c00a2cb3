/*
 * File filter passing every file except those sharing the given file's name.
 */
package app.imagecache

import java.io.File
import java.io.FileFilter

internal class ExcludeFileByName(private val file: File) : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.name != file.name
    }
}
