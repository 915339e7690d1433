/*
 * Glide cache key that pairs another key with an int version: the digest gets the wrapped key's
 * bytes followed by the version, and equality and hash combine both, so a changed version gives a
 * distinct cache entry.
 */
package signature;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerVersionKey implements Key {

    public final int version;
    public final Key key;

    public IntegerVersionKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so version 2 appends bytes 00 00 00 02.
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof IntegerVersionKey
                && version == ((IntegerVersionKey) o).version
                && key.equals(((IntegerVersionKey) o).key);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(key, version);
    }
}
