/*
 * Runs one of many unrelated actions, picked by the kind number fixed at construction, against a
 * receiver passed in as Any. Each branch casts the receiver to the type that kind expects, then
 * either builds and returns a value or performs a side effect and returns Unit or true. A receiver
 * of the wrong type for its kind fails with a cast exception. Any kind outside 0 to 28 falls to
 * the last branch, which treats the receiver as a pending snackbar. Kind 16 does the heaviest
 * work: it lists class path roots and opens each jar by reading its zip central directory.
 */
package app.cluster.ui

import actions.PendingAction
import actions.QueuedAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import bindings.ViewBindings
import callbacks.ClearCallback
import callbacks.RequestCallback
import cardform.CardFormState
import cardscan.CardScanBinding
import app.map.cluster.ClusterManager
import com.jalbenia.tech.mapnlist.MapAndListActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import com.jalbenia.tech.preferences.main.NutritionMainViewModel
import com.stripe.android.ui.core.cardscan.CardScanActivity
import common.Wrappers
import credentials.ClearCredentialError
import credentials.CredentialUnsupportedError
import dispatch.BoundLambda
import fileio.Sources
import fileio.ZipFileSystem
import filtering.EntryFilter
import filters.FilterCallbacks
import holders.HolderList
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.Locale
import loader.DataLoader
import markercollections.MarkerCollection
import menu.MenuState
import app.menu4.MenuDetailsArgs
import pagingview.PagedItems
import paths.Paths
import resources.ClassLoaderFileSystem
import resources.ZipEntries
import resources.ZipEntryInfo
import sheets.SheetCallback
import sheets.SheetState
import sheets.SheetValue
import snackbar.PendingSnackbar
import snackbar.SnackbarOutcome
import state.StateHolder
import textinput.InputConnectionHost
import textinput.InputService
import toggles.ToggleState
import ui.ClickCallback
import useragent.UserAgentProvider
import values.ValueSource
import zip.CentralDirectoryRecord

internal class SwitchLambda(
    private val receiver: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 is the one ClusterRenderer uses lazily to build its marker collection from
            // the cluster manager's marker manager.
            0 -> MarkerCollection((receiver as ClusterManager<*>).markerManager)

            1 -> {
                val model = receiver as NutritionMainViewModel
                // Resets the view model's item state to an empty list with a null first argument.
                model.itemsState.updateState(null, emptyList<Any>())
                Unit
            }

            2 -> {
                // The inflated root must contain the child id checked next, and it must itself be
                // a ConstraintLayout, or the cast below throws.
                val view = (receiver as CardScanActivity).layoutInflater.inflate(2131558630, null, false)
                if ((ViewBindings.findChildView(2131362217, view) as FragmentContainerView?) == null) {
                    // A missing child is reported by resource name rather than by raw id, which
                    // makes the failure readable.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362217)
                    )
                }
                val layout = view as ConstraintLayout
                CardScanBinding(layout)
            }

            3 -> Wrappers.wrap((receiver as ValueSource).current())

            4 -> {
                (receiver as BoundLambda).invoke()
                Unit
            }

            5 -> {
                (receiver as PendingAction).invoke()
                Unit
            }

            // Kinds 6 and 8 return true after running their callback, while the other plain invoke
            // kinds return Unit.
            6 -> {
                (receiver as ClickCallback).invoke()
                true
            }

            // True only when the sheet's anchors include an Expanded position.
            7 -> SheetState.anchorsOf(receiver as SheetState).hasAnchorFor(SheetValue.Expanded)

            8 -> {
                (receiver as SheetCallback).invoke()
                true
            }

            9 -> {
                // Kinds 9 and 10 report an unsupported credential manager through the caller's
                // error callback rather than by throwing.
                val error = ClearCredentialError(
                    "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                    "Your device doesn't support credential manager"
                )
                (receiver as ClearCallback).onError(error)
                Unit
            }

            10 -> {
                val error = CredentialUnsupportedError("Your device doesn't support credential manager")
                (receiver as RequestCallback).onError(error)
                Unit
            }

            11 -> {
                (receiver as BoundLambda).invoke()
                Unit
            }

            // Builds a user agent string from the app version name, the OS release and a device
            // label.
            12 -> {
                val provider = receiver as UserAgentProvider
                val versionName = provider.context.packageManager
                    .getPackageInfo(provider.context.packageName, 0).versionName
                val release = Build.VERSION.RELEASE
                val manufacturer = Build.MANUFACTURER ?: ""
                val model = Build.MODEL ?: ""
                // For example, manufacturer Acme with model Acme X1 gives ACME X1, and
                // manufacturer Acme with model X1 gives ACME X1 as well.
                val device = if (model.startsWith(manufacturer)) {
                    model.uppercase(Locale.ENGLISH)
                } else if (manufacturer.length > 0) {
                    manufacturer.uppercase(Locale.ENGLISH) + " " + model
                } else {
                    "Unknown Device"
                }
                "Places/" + versionName + " (Android " + release + "; " + device + ";)"
            }

            13 -> {
                (receiver as MapAndListActivity).finish()
                Unit
            }

            // Clears the selection by passing null, then reports the toggle as on.
            14 -> {
                val callbacks = receiver as FilterCallbacks
                callbacks.onSelected.invoke(null)
                callbacks.onToggled.invoke(true)
                Unit
            }

            15 -> {
                val presenter = (receiver as PagedItems).presenter
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the Paging tag.
                if (Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Refresh signal received", null)
                }
                // If no refresh target is set, the signal is dropped.
                presenter.refreshTarget?.refresh()
                Unit
            }

            // Returns pairs of a file system and a root path, one for each directory or jar on the
            // class loader's path.
            16 -> {
                val fileSystem = receiver as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Class path entries that are plain directories.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        // Only file URLs become directory roots; other protocols are dropped by
                        // mapNotNull.
                        Pair(systemFileSystem, Paths.fromFile(File(url.toURI())))
                    }
                }
                // Class path entries that are jar files, opened as zip file systems.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val location = url.toString()
                    // Only jars on the local file system are opened; any other manifest URL is
                    // skipped.
                    if (!location.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last ! splits the jar path from the entry path.
                    val suffixStart = location.lastIndexOf("!")
                    if (suffixStart == -1) {
                        return@mapNotNull null
                    }
                    // substring(4, …) drops the jar: prefix, so
                    // jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar.
                    val zipPath = Paths.fromFile(File(URI.create(location.substring(4, suffixStart))))
                    // The read-only handle is closed by use once the index is built; the
                    // ZipFileSystem gets the path, not this handle.
                    val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { handle ->
                        // Scan backwards for the end of central directory record.
                        var scanOffset = handle.size() - 22
                        // A file shorter than 22 bytes cannot hold the end record, so it is
                        // rejected before any read.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + handle.size())
                        }
                        // The backward scan is bounded: a 100-byte file scans from 78 down to 0,
                        // and a 100000-byte file scans from 99978 down to 34442.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var record: CentralDirectoryRecord
                        var commentByteCount: Int
                        while (true) {
                            // Each candidate offset gets its own buffered source, which is closed
                            // in finally before the offset moves back one byte.
                            val source = Sources.buffer(handle.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Two-byte fields are masked with 0xffff so that values above
                                    // 32767 read as unsigned rather than negative.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Multi-disk archives are rejected: both disk numbers must be
                                    // 0, and the entry count must equal the total count.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips four bytes this reader does not use.
                                    source.skip(4L)
                                    // The offset is masked to read as an unsigned 32-bit value.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The comment bytes are read and discarded.
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // Counts every central directory entry read, including entries the filter
                        // later rejects.
                        var entryIndex = 0L
                        // A zip64 locator, when present, points to the record that holds the real counts.
                        val zip64LocatorOffset = scanOffset - 20
                        // The locator is looked for 20 bytes before the end record, and only when
                        // that offset is positive.
                        if (zip64LocatorOffset > 0L) {
                            Sources.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64Record = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // The locator's disk fields must both describe a single-disk
                                    // archive.
                                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    Sources.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                        val signature = zip64.readIntLe()
                                        // A wrong signature at the zip64 offset is reported with
                                        // both the expected and the found values in hex.
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipEntries.toHex(101075792) +
                                                    " but was " + ZipEntries.toHex(signature)
                                            )
                                        }
                                        // Unlike the end record, the zip64 disk numbers are read
                                        // as 32-bit values and the counts as 64-bit values; the
                                        // comment length found earlier is kept.
                                        zip64.skip(12L)
                                        val diskNumber = zip64.readIntLe()
                                        val diskWithCentralDir = zip64.readIntLe()
                                        val entryCount = zip64.readLongLe()
                                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64.skip(8L)
                                        val centralDirectoryOffset = zip64.readLongLe()
                                        record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }
                        // Uses the zip64 record's values when one was found, and otherwise the
                        // plain end record's values.
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ZipEntryInfo>()
                        Sources.buffer(handle.source(centralDirectoryOffset)).use { source ->
                            val entryCount = record.entryCount
                            // Reads exactly entryCount entries, starting at the central directory
                            // offset.
                            while (entryIndex < entryCount) {
                                val entry = ZipEntries.readEntry(source)
                                // Every local header must lie before the central directory; the
                                // first entry that breaks this rule fails the whole jar.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries whose canonical path the filter accepts go into the
                                // index.
                                if (EntryFilter.accepts(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                                entryIndex++
                            }
                        }
                        ZipFileSystem(zipPath, systemFileSystem, ZipEntries.buildIndex(entries))
                    }
                    // Jar roots use the fixed ROOT path inside their zip file system, while
                    // directory roots use their own path on the system file system.
                    Pair(zipFileSystem, ClassLoaderFileSystem.ROOT)
                }
                // Directories come first and jars after, each in the order the class loader
                // returned them.
                directoryRoots + jarRoots
            }

            17 -> {
                (receiver as BoundLambda).invoke()
                Unit
            }

            18 -> {
                (receiver as BoundLambda).invoke()
                Unit
            }

            19 -> {
                val holders: Iterable<*> = receiver as HolderList<*>
                // Copies each holder's current value into a new list, in iteration order.
                holders.map { (it as StateHolder<*>).value }.toList()
            }

            20 -> (receiver as CardFormState).currentEntry

            21 -> {
                // Looks up the input method service through the context of the receiver's view.
                val systemService = ((receiver as InputService).view as View).context
                    .getSystemService("input_method")
                systemService as InputMethodManager
            }

            22 -> {
                val view = (receiver as InputConnectionHost).view
                // The false flag makes this a connection that is not a full editor.
                BaseInputConnection(view, false)
            }

            23 -> {
                (receiver as BoundLambda).invoke()
                Unit
            }

            24 -> {
                (receiver as QueuedAction).invoke()
                Unit
            }

            25 -> {
                val items = (receiver as MenuState).items
                // Reports 0 when the item list is null.
                items?.size ?: 0
            }

            // Builds the details arguments from the view model's saved state handle.
            26 -> MenuDetailsArgs((receiver as MenuDetailsViewModel).stateHandle)

            27 -> (receiver as DataLoader).load()

            28 -> {
                val toggle = receiver as ToggleState
                // Flips the stored boolean, so false becomes true and true becomes false.
                val flipped = !(toggle.expanded.value as Boolean)
                toggle.expanded.value = flipped
                Unit
            }

            else -> {
                val continuation = (receiver as PendingSnackbar).continuation
                // Resumes only an active continuation, because resuming a coroutine continuation
                // twice throws; the branch returns true either way.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(SnackbarOutcome.Dismissed))
                }
                true
            }
        }
    }
}
