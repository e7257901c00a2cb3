/*
 * Something that appends its JSON form to a StringBuilder and may throw IOException.
 */
package json;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(StringBuilder sb) throws IOException;
}
