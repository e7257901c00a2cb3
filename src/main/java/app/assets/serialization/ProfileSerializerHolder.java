package app.assets.serialization;

public final class ProfileSerializerHolder {

    /**
     * Returns the shared AssetPreferencesDtoSerializer instance every call.
     */
    public final ti.b_2 serializer() {
        return AssetPreferencesDtoSerializer.INSTANCE;
    }
}
