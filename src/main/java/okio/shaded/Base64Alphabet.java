/*
 * Builds the standard 64-character Base64 alphabet once, during class initialization, and exposes
 * the data bytes of the resulting ByteString as BASE64.
 */
package okio.shaded;

import encoding.ByteStringFactory;

public abstract class Base64Alphabet {
    public static final byte[] BASE64;

    static {
        ByteString byteString = ByteString.EMPTY;
        BASE64 = ByteStringFactory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; the result is not kept.
        ByteStringFactory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
