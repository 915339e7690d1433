/*
 * Glide key that adds nothing to the disk-cache digest; EMPTY is one shared instance.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    /**
     * Without an equals override, instances compare by identity, so only this shared instance
     * matches itself.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // do nothing.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
