package signature;

import eb.l_2;

import ia.e_2;

import java.security.MessageDigest;

public final class ObjectKey implements e_2 {

    public final Object object;

    public ObjectKey(final Object object) {
        // The digest, equals and hashCode all dereference object, so it must not be null.
        l_2.c(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void a(final MessageDigest messageDigest) {
        // Only the toString() text, encoded with e_2.a, feeds the digest.
        messageDigest.update(object.toString().getBytes(e_2.a));
    }

    @Override
    public final boolean equals(final Object o) {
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
