package app.assets.serialization;

public final class ReviewSerializerHolder {

    /**
     * Returns the shared AssetPreferenceDtoSerializer instance every call.
     */
    public final ti.b_2 serializer() {
        return AssetPreferenceDtoSerializer.INSTANCE;
    }
}
