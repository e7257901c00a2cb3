/*
 * Settings for JSON writing: whether nulls are skipped and the escapers for keys, values and
 * string contents. writeString uses them to quote and escape a string only when needed.
 */
package json;

import java.io.IOException;

public final class JsonWriterOptions {
    public static final JsonWriterOptions defaults;
    public boolean ignoreNulls;
    public BytesWithNames keyEscaper;
    public BytesWithNames valueEscaper;
    public AddressDao stringEscaper;

    static {
        // The shared defaults keep nulls and use valueEscaperFactory for both keys and values.
        JsonWriterOptions jsonWriterOptions = new JsonWriterOptions();
        jsonWriterOptions.ignoreNulls = false;
        BytesWithNames bytesWithNames = JsonUtils.valueEscaperFactory;
        jsonWriterOptions.keyEscaper = bytesWithNames;
        jsonWriterOptions.valueEscaper = bytesWithNames;
        jsonWriterOptions.stringEscaper = JsonUtils.stringEscaperFactory;
        defaults = jsonWriterOptions;
    }

    public final void writeString(String str, StringBuilder sb) throws IOException {
        // Strings that valueEscaper says need no quotes are appended raw, and a null str that
        // needs quoting is written as just two quotes.
        if (!this.valueEscaper.needsQuotes(str)) {
            sb.append(str);
            return;
        }
        sb.append('\"');
        JsonWriterOptions defaultOptions = BytesBundle.DEFAULT_WRITER_OPTIONS;
        if (str != null) {
            this.stringEscaper.escape(str, sb);
        }
        sb.append('\"');
    }
}
