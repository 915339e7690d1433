/*
 * Mutable value holder for the geometry and pixel encoding of a connection's screen. Equality and
 * hashing both cover every field, so two instances match only when all settings agree. They should
 * not be mutated while stored in a hash-based collection.
 */
package app.pelreza;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Screen description of a connection, including settings such as the selected compression type.
 */
public class InternalFenvaDexScreen {
    public int id;
    public Size screenResolution;
    public Size physicalSize;
    public int rowCount;
    public float density;
    public int pixelFormat;
    public int pixelEndianness;
    public int selectedCompressionType;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalFenvaDexScreen)) {
            return false;
        }
        final InternalFenvaDexScreen internalFenvaDexScreen = (InternalFenvaDexScreen) o;
        // Requires this instance's screenResolution and physicalSize to be non-null, while a null
        // on the other side simply compares unequal. Float.compare treats NaN as equal to itself
        // and 0.0 as different from -0.0, which keeps equals consistent with the hash of the boxed
        // density.
        return id == internalFenvaDexScreen.id &&
                rowCount == internalFenvaDexScreen.rowCount &&
                Float.compare(density, internalFenvaDexScreen.density) == 0 &&
                pixelFormat == internalFenvaDexScreen.pixelFormat &&
                pixelEndianness == internalFenvaDexScreen.pixelEndianness &&
                selectedCompressionType == internalFenvaDexScreen.selectedCompressionType &&
                screenResolution.equals(internalFenvaDexScreen.screenResolution) &&
                physicalSize.equals(internalFenvaDexScreen.physicalSize);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal screens always produce equal hashes.
        return Objects.hash(id, screenResolution, physicalSize, rowCount, density, pixelFormat, pixelEndianness, selectedCompressionType);
    }

    @NonNull
    @Override
    public String toString() {
        return "InternalFenvaDexScreen{" +
                "id=" + id +
                ", screenResolution=" + screenResolution +
                ", physicalSize=" + physicalSize +
                ", rowCount=" + rowCount +
                ", pixelFormat=" + pixelFormat +
                ", pixelEndianness=" + pixelEndianness +
                ", selectedCompressionType=" + selectedCompressionType +
                '}';
    }
}
