/*
 * A hash map that serializes itself as a JSON object. All output goes through writeMap, which
 * writes braces and commas and hands each key, converted with toString, and its value to
 * JsonKeyValueWriter.writeEntry. The String-returning methods go through toJsonString, which drops
 * IOException and returns the text built so far. Entries appear in the map's iteration order.
 */
package json;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import writer.JsonKeyValueWriter;

public final class JsonObject extends HashMap implements JsonOptionalElement, JsonWritableOptions {
    public static final int DEFAULT_FLAGS = 0;

    public static String toJsonString(Map map, JsonWriterOptions jsonWriterOptions) {
        StringBuilder sb = new StringBuilder();
        try {
            writeMap(map, sb, jsonWriterOptions);
        } catch (IOException unused) {
        }
        return sb.toString();
    }

    public static void writeMap(Map map, StringBuilder sb, JsonWriterOptions jsonWriterOptions) throws IOException {
        // A null map is written as the bare word null rather than as braces.
        if (map == null) {
            sb.append("null");
            return;
        }
        jsonWriterOptions.getClass();
        sb.append('{');
        Iterator it = ((Map) map).entrySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            // With ignoreNulls set, null-valued entries are skipped, and first is cleared only by
            // written entries. So {a:1, b:null, c:2} gives two entries, one comma and no stray
            // separator.
            if (value != null || !jsonWriterOptions.ignoreNulls) {
                if (first) {
                    first = false;
                } else {
                    sb.append(',');
                }
                // A null key fails here with NullPointerException from toString.
                JsonKeyValueWriter.writeEntry(entry.getKey().toString(), value, sb, jsonWriterOptions);
            }
        }
        sb.append('}');
    }

    @Override // json.JsonOptionalElement
    public final String toJson(JsonWriterOptions jsonWriterOptions) {
        return toJsonString(this, jsonWriterOptions);
    }

    @Override // json.JsonElement
    public final String toJson() {
        return toJsonString(this, BytesBundle.DEFAULT_WRITER_OPTIONS);
    }

    @Override // json.JsonWritable
    public final void writeJson(StringBuilder sb) throws IOException {
        writeMap(this, sb, BytesBundle.DEFAULT_WRITER_OPTIONS);
    }

    @Override // json.JsonWritableOptions
    public final void writeJsonOptions(StringBuilder sb, JsonWriterOptions jsonWriterOptions) throws IOException {
        writeMap(this, sb, jsonWriterOptions);
    }

    @Override
    public final String toString() {
        return toJsonString(this, BytesBundle.DEFAULT_WRITER_OPTIONS);
    }
}
