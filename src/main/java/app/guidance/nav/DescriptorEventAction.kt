package app.guidance.nav

import android.bluetooth.BluetoothGatt
import timber.log.Timber

/**
 * Reports a descriptor write result (the HUD's notification switch) on the main thread, as
 * SendResultReporter does for characteristic writes. Only GATT_SUCCESS counts as success.
 */
class DescriptorEventAction(private val hudController: HudController, private val status: Int) : Runnable {
    override fun run() {
        val writer = Timber.Forest
        writer.tag("SHOEI")
        writer.i(
            "Descriptor 書き込み結果 : %1\$s",
            if (status == BluetoothGatt.GATT_SUCCESS) "成功しました。" else "失敗しました。"
        )
    }
}
