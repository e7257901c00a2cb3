/*
 * Returns the kotlinx.serialization serializer supplied by the companion of
 * NetworkMenuPromotionDto.
 */
package app.network.menu;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializerHolder {

    public final KSerializer serializer() {
        return NetworkMenuPromotionDto.Companion.serializer();
    }
}
