/*
 * A list that serializes itself as JSON array text. Every output path ends in writeList, which
 * writes the brackets, commas and null literals and hands each other element to
 * BytesBundle.writeValue with the chosen options. The String-returning forms swallow IOException
 * and return whatever text was built, while the StringBuilder forms let it propagate. Calls made
 * without options use BytesBundle.DEFAULT_WRITER_OPTIONS.
 */
package json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends ArrayList implements JsonOptionalElement, JsonWritableOptions {
    /**
     * An empty list produces "[]", and [x, null] produces '[' followed by x's text and ",null]".
     */
    public static void writeList(List arrayList, StringBuilder sb, JsonWriterOptions jsonWriterOptions) throws IOException {
        boolean needsComma;
        Iterable iterable = (Iterable) arrayList;
        // Dereferencing the options here makes a null options argument throw NullPointerException
        // before '[' is appended.
        jsonWriterOptions.getClass();
        sb.append('[');
        Iterator it = iterable.iterator();
        boolean first = true;
        while (true) {
            needsComma = false;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // A comma goes before every element except the first, so three elements give two
            // commas.
            if (first) {
                first = false;
            } else {
                needsComma = true;
            }
            if (needsComma) {
                sb.append(',');
            }
            if (next == null) {
                sb.append((CharSequence) "null");
            } else {
                BytesBundle.writeValue(next, sb, jsonWriterOptions);
            }
        }
        sb.append(']');
    }

    @Override // json.JsonOptionalElement
    public final String toJson(JsonWriterOptions jsonWriterOptions) {
        StringBuilder sb = new StringBuilder();
        try {
            writeList(this, sb, jsonWriterOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override // json.JsonElement
    public final String toJson() {
        JsonWriterOptions defaultOptions = BytesBundle.DEFAULT_WRITER_OPTIONS;
        StringBuilder sb = new StringBuilder();
        try {
            writeList(this, sb, defaultOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    @Override // json.JsonWritable
    public final void writeJson(StringBuilder sb) throws IOException {
        writeList(this, sb, BytesBundle.DEFAULT_WRITER_OPTIONS);
    }

    @Override // json.JsonWritableOptions
    public final void writeJsonOptions(StringBuilder sb, JsonWriterOptions jsonWriterOptions) throws IOException {
        writeList(this, sb, jsonWriterOptions);
    }

    @Override
    public final String toString() {
        JsonWriterOptions defaultOptions = BytesBundle.DEFAULT_WRITER_OPTIONS;
        StringBuilder sb = new StringBuilder();
        try {
            writeList(this, sb, defaultOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }
}
