/*
 * Presents a ByteString array as a random-access list whose size and elements come straight from
 * segments. A parallel int array, directory, is kept alongside it.
 */
package okio.shaded;

import java.util.RandomAccess;

import collection.BaseList;

public final class SegmentList extends BaseList implements RandomAccess {
    public final ByteString[] segments;
    public final int[] directory;

    public SegmentList(ByteString[] segments, int[] directory) {
        // Both arrays are stored as given, not copied, so changes the caller makes later show
        // through.
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null or non-ByteString argument returns false, or -1 in the two index methods, before
        // the base-class search runs.
        return !(obj instanceof ByteString) ? false : super.contains((ByteString) obj);
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final Object get(int index) {
        return this.segments[index];
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof ByteString) ? -1 : super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) obj);
    }
}
