/*
 * Returns the kotlinx KSerializer from AssetPreferencesDto's companion on each call.
 */
package app.assets.serialization;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {

    public final KSerializer serializer() {
        return AssetPreferencesDto.Companion.serializer();
    }
}
