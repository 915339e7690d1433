package parcel

import android.os.Parcel

/** Writes a present nullable Boolean: the presence [flag], then 1 or 0, as createFromParcel reads them. */
object ParcelBooleanWriter {
    @JvmStatic
    fun write(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
