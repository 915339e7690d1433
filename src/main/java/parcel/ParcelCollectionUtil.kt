package parcel

import android.os.Parcel

/**
 * The header the data classes write before a non-null list: the presence flag, then the number of
 * elements. createFromParcel reads the flag and the count in that order, then each element.
 */
object ParcelCollectionUtil {
    /** Writes [flag] and the size of [items], and returns an iterator for the caller to write each element. */
    @JvmStatic
    fun <T> writeHeaderAndIterate(dest: Parcel, flag: Int, items: Collection<T>): Iterator<T> {
        dest.writeInt(flag)
        dest.writeInt(items.size)
        return items.iterator()
    }
}
