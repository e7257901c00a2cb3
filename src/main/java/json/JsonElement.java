/*
 * Anything that can render itself as a JSON string with no arguments.
 */
package json;

public interface JsonElement {
    String toJson();
}
