package app.cache.media;

public final class PayloadSerializers {
    /**
     * Returns the same shared instance on every call and never builds a new one.
     */
    public final ti.b_2 serializer() {
        return DbMediaEntitySerializer.instance;
    }
}
