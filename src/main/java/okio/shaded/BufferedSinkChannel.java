/*
 * Extends BufferedSink with WritableByteChannel. Adds writers for ByteString, byte arrays, UTF-8
 * text, ints and decimal longs, each returning a BufferedSinkChannel, plus buffer, emit and
 * writeAll.
 */
package okio.shaded;

import java.nio.channels.WritableByteChannel;

public interface BufferedSinkChannel extends BufferedSink, WritableByteChannel {
    Buffer2 buffer();

    @Override
    void flush();

    Buffer2 emit();

    long writeAll(Source source);

    BufferedSinkChannel write(ByteString byteString);

    BufferedSinkChannel write(byte[] source);

    BufferedSinkChannel write(byte[] source, int offset, int byteCount);

    BufferedSinkChannel writeDecimalLong(long value);

    BufferedSinkChannel writeInt(int value);

    BufferedSinkChannel writeUtf8(String text);
}
