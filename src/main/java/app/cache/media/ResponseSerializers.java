/*
 * Supplies the kotlinx serializer for DbMediaUrl by returning its companion's serializer.
 */
package app.cache.media;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializers {
    public final KSerializer serializer() {
        return DbMediaUrl.Companion.serializer();
    }
}
