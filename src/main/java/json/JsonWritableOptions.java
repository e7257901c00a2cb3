/*
 * A JsonWritable that can also append its JSON using explicit writer options.
 */
package json;

import java.io.IOException;

public interface JsonWritableOptions extends JsonWritable {
    void writeJsonOptions(StringBuilder sb, JsonWriterOptions jsonWriterOptions) throws IOException;
}
