package com.sysazo.value.dorveren.post

/**
 * 予約領域の拡張用クラス。
 */
class DorveRenReserve(val data: Data) {

    /**
     * Its size matches DorveRenPostDataValue.RESERVE_SIZE, so its bytes pass that class's length
     * check in setReserved.
     */
    class Data : Reserve(DorveRenPostDataValue.RESERVE_SIZE)

    abstract class Reserve(val size: Int) {
        private val mReserved = ByteArray(size)
        val reserved: ByteArray
            get() = mReserved

        fun setReserved(reserved: ByteArray?) {
            if (reserved == null || reserved.size != size) {
                return
            }
            System.arraycopy(reserved, 0, mReserved, 0, reserved.size)
        }
    }
}
