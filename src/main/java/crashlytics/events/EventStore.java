/*
 * Stores crash events as UTF-8 text files in per-session directories and keeps each session to a
 * configured number of event files. persistEvent serializes an event, writes it under a
 * sequence-numbered name, then lists the session's files and deletes the ones sorted first beyond
 * the limit read from settings. listCachedFiles and listSessionIds read the report and session
 * directories, and the static readFile, writeFile and deleteFiles helpers do the raw file work.
 */
package crashlytics.events;

import android.util.Log;

import app.callback.ResultCallback;
import app.concurrent.DirectoryFilter;
import app.concurrent.Subscriber;
import app.util2.CrashEvent;

import a0.FileComparator;
import a0.Strings;

import g8.EventSerializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final Charset UTF_8;
    public static final int MAX_FILES;
    public static final EventSerializer NO_OP_LOGGER;
    public static final FileComparator FILE_COMPARATOR;
    public static final DirectoryFilter SESSION_FILTER;
    public final EventDirectories directories;
    public final ResultCallback settingsProvider;
    public final Subscriber dataSource;
    /**
     * Shared by all persistEvent calls on this instance; getAndIncrement gives each call a
     * distinct number even across threads.
     */
    public final AtomicInteger sequenceCounter;

    static {
        UTF_8 = Charset.forName("UTF-8");
        MAX_FILES = 15;
        NO_OP_LOGGER = new EventSerializer();
        FILE_COMPARATOR = new FileComparator(5);
        SESSION_FILTER = new DirectoryFilter(2);
    }

    public EventStore(final EventDirectories directories, final ResultCallback settingsProvider, final Subscriber dataSource) {
        this.sequenceCounter = new AtomicInteger(0);
        this.directories = directories;
        this.settingsProvider = settingsProvider;
        this.dataSource = dataSource;
    }

    /**
     * Failed deletions are ignored, since the boolean result of delete is not checked.
     */
    public static void deleteFiles(final List<File> list) {
        final Iterator<File> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().delete();
        }
    }

    public static String readFile(final File file) throws IOException {
        // Reads in 8 KB chunks until read returns -1 at end of file, then decodes all bytes as
        // UTF-8 at once, so a multi-byte character split across chunks still decodes correctly.
        final byte[] array = new byte[8192];
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                final int read = fileInputStream.read(array);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(array, 0, read);
            }
            return new String(byteArrayOutputStream.toByteArray(), EventStore.UTF_8);
        } finally {
            // Runs on success and on an IOException alike, so the stream is not left open.
            fileInputStream.close();
        }
    }

    public static void writeFile(final File file, final String s) throws IOException {
        // FileOutputStream truncates any existing file, so the string replaces the file's content.
        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), EventStore.UTF_8);
        try {
            outputStreamWriter.write(s);
        } finally {
            outputStreamWriter.close();
        }
    }

    public final ArrayList listCachedFiles() {
        final ArrayList list = new ArrayList();
        final EventDirectories directories = this.directories;
        list.addAll(EventDirectories.asList(((File) directories.openReportsDir).listFiles()));
        list.addAll(EventDirectories.asList(((File) directories.closedReportsDir).listFiles()));
        // Open and closed reports are sorted together; the reportsDir files are sorted on their
        // own and appended after them, so they come last whatever the comparator says.
        Collections.sort((List<Object>)list, EventStore.FILE_COMPARATOR);
        final List<File> asList = EventDirectories.asList(((File) directories.reportsDir).listFiles());
        Collections.sort(asList, EventStore.FILE_COMPARATOR);
        list.addAll(asList);
        return list;
    }

    public final NavigableSet listSessionIds() {
        // TreeSet sorts the names ascending and descendingSet returns a reversed view, so the
        // greatest name comes first, e.g. b, c, a is returned as c, b, a.
        return new TreeSet(EventDirectories.asList(((File) this.directories.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(final CrashEvent crashEvent, final String s, final boolean b) {
        final EventDirectories directories = this.directories;
        // The limit is read before the write, so the new event counts toward it in the trim below.
        final int maxEvents = this.settingsProvider.getSettings().settings.maxCustomExceptionEvents;
        EventStore.NO_OP_LOGGER.getClass();
        final String serialize = EventSerializer.DEFAULT.serialize(crashEvent);
        final Object[] array = new Object[1];
        final int value = this.sequenceCounter.getAndIncrement();
        final Locale us = Locale.US;
        array[0] = value;
        // Zero-pads the sequence number to ten digits, e.g. 42 becomes 0000000042, so names
        // compare the same as text and as numbers for any non-negative int.
        final String format = String.format(us, "%010d", array);
        String s2;
        if (b) {
            s2 = "_";
        }
        else {
            s2 = "";
        }
        try {
            writeFile(directories.getSessionFile(s, Strings.joinFileName("event", format, s2)), serialize);
        }
        catch (IOException ex) {
            // A failed write is only logged; trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + s, (Throwable)ex);
        }
        final DirectoryFilter filter = new DirectoryFilter(3);
        directories.getClass();
        final File file = new File((File)directories.sessionsDir, s);
        // mkdirs makes sure the session directory exists before it is listed.
        file.mkdirs();
        final List<File> asList = EventDirectories.asList(file.listFiles(filter));
        Collections.sort(asList, new FileComparator(6));
        // Deletes from the front of the sorted list until at most maxEvents files remain, e.g.
        // 10 files with a limit of 8 removes the first 2. A limit of 0 or less removes every file.
        int appliedLimit = asList.size();
        for (final File file2 : asList) {
            if (appliedLimit <= maxEvents) {
                break;
            }
            EventDirectories.deleteFile(file2);
            --appliedLimit;
        }
    }
}
