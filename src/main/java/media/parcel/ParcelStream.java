/*
 * Reads and writes a Parcel as fields, each framed by a size word and a field id, on top of
 * VersionedParcel. When writing, n notes where a field starts and writes a placeholder size and
 * the id. finishField, called from the next n, then patches that size once the field's payload is
 * written. When reading, h scans frames from readPosition up to endPosition by jumping over each
 * recorded size. a() opens a nested stream over the same Parcel, bounded by the current frame.
 */
package media.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import app.collections.hash.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelStream extends VersionedParcel {
    public final Parcel parcel;
    public final String prefix;
    /**
     * readField is the id from the last frame header read, -1 before any; readPosition is where
     * the next frame header begins.
     */
    public int readField;
    public int readPosition;
    public final int startPosition;
    public final int endPosition;
    public final SparseIntArray fieldPositions = new SparseIntArray();
    /**
     * Id whose frame size still needs patching; -1 means none yet.
     */
    public int pendingField = -1;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> secondMethodCache, ArrayMap<String, Class> classCache) {
        super(methodCache, secondMethodCache, classCache);
        this.readField = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public <T extends Parcelable> T k() {
        // Resolves the Parcelable's class through this class's class loader.
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void n(int fieldId) {
        finishField();
        pendingField = fieldId;
        int position = parcel.dataPosition();
        fieldPositions.put(fieldId, position);
        // Placeholder size, then the id; the patched size counts both words and the payload, e.g.
        // a field starting at 40 whose payload ends at 60 gets 20.
        r(0);
        r(fieldId);
    }

    // Writes the size of the pending field back at its start position.
    public void finishField() {
        // With no pending field nothing is patched; the data position is returned to the end so
        // writing continues after the field.
        int offset = pendingField;
        if (offset >= 0) {
            int start = fieldPositions.get(offset);
            Parcel parcel = this.parcel;
            int end = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }
    }

    @Override
    public ParcelStream a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int currentReadPos = this.readPosition;
        if (currentReadPos == this.startPosition) {
            // If no frame has been read yet, the child is bounded by this stream's end instead.
            currentReadPos = this.endPosition;
        }
        return new ParcelStream(parcel, dataPosition, currentReadPos, this.prefix + "  ", this.a, this.b, this.c);
    }

    @Override
    public boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public boolean h(int fieldId) {
        while (this.readPosition < this.endPosition) {
            int i = this.readField;
            if (i == fieldId) {
                return true;
            }
            // Stops early when the current id sorts after the target as decimal text, e.g. 3
            // against 2; as text, 10 sorts before 9 and -1 before every non-negative id, so
            // scanning continues in those cases.
            if (String.valueOf(i).compareTo(String.valueOf(fieldId)) > 0) {
                break;
            }
            int dataPosition = this.readPosition;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(dataPosition);
            int readField = parcel.readInt();
            this.readField = parcel.readInt();
            // Afterwards the Parcel sits just past the id, at the payload of readField.
            this.readPosition += readField;
        }
        return this.readField == fieldId;
    }

    @Override
    public int i() {
        return this.parcel.readInt();
    }

    @Override
    public String l() {
        return this.parcel.readString();
    }

    @Override
    public void o(boolean flag) {
        this.parcel.writeInt(flag ? 1 : 0);
    }

    @Override
    public void q(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void r(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void t(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public void u(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public byte[] f() {
        Parcel parcel = this.parcel;
        int n = parcel.readInt();
        // A negative count, as p writes for null, gives null; the count comes before the Parcel's
        // own array encoding.
        if (n < 0) {
            return null;
        }
        byte[] bytes = new byte[n];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void p(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
        } else {
            parcel.writeInt(-1);
        }
    }
}
