// Thin adapter: the short name Ci.g_2 stands for okhttp3.Cache, built here with a 10 MiB limit
// because the code passes only the directory.
package Ci

import java.io.File
import okhttp3.Cache

fun g_2(directory: File): Cache = Cache(directory, 10L * 1024 * 1024)
