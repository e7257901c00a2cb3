// Adapter of the merged helper name app.db.util.CollectionSizes: collectionSizeOrDefault is
// kotlin.collections' Iterable.collectionSizeOrDefault (the size of a collection, else the default).
package app.db.util;

public final class CollectionSizes {
    private CollectionSizes() {}

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
