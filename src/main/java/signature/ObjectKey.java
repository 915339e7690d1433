/*
 * Glide key built around any non-null object: equality and hash delegate to that object, while the
 * disk-cache digest is fed only its toString text.
 */
package signature;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(final Object object) {
        // Null is rejected here, so equals, hashCode and toString can call into object without a
        // null check.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Only the toString() text, encoded with Key.CHARSET, feeds the digest.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(final Object o) {
        // Objects that are unequal but print the same text give unequal keys that still produce
        // the same disk digest.
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
