package parcel

import android.os.Parcel

/** Writes a present nullable Int: the presence [flag], then the value, as createFromParcel reads them. */
object ParcelIntegerWriter {
    @JvmStatic
    fun write(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }
}
