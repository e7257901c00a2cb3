package app.assets.serialization;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializerHolder {

    /**
     * Returns the shared serializer of AssetPreferenceDto (the plugin's) every call.
     */
    public final KSerializer serializer() {
        return AssetPreferenceDto.Companion.serializer();
    }
}
