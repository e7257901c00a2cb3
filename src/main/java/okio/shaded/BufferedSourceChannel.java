/*
 * Combines Source with ReadableByteChannel. Adds request, rangeEquals, whole-array and charset
 * reads, readAll into a BufferedSink, an InputStream view, and select against a SegmentList.
 */
package okio.shaded;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSourceChannel extends Source, ReadableByteChannel {
    Buffer2 buffer();

    InputStream inputStream();

    boolean rangeEquals(long offset, ByteString byteString);

    byte[] readByteArray();

    long readAll(BufferedSink sink);

    String readString(Charset charset);

    boolean request(long byteCount);

    int select(SegmentList options);
}
