/*
 * A JsonElement that can also render JSON with caller-supplied writer options.
 */
package json;

public interface JsonOptionalElement extends JsonElement {
    String toJson(JsonWriterOptions jsonWriterOptions);
}
