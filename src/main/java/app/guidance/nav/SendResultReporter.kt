/*
 * Runnable that logs the outcome of a labelled send, with resultCode 0 reported as success and any
 * other value as failure.
 */
package app.guidance.nav

import timber.log.Timber

class SendResultReporter(val label: String, val resultCode: Int, hudController: HudController) : Runnable {
    override fun run() {
        val writer = Timber.Forest
        writer.tag("SHOEI")
        writer.i(
            "%1\$s 送信結果 : %2\$s", label,
            if (resultCode == 0) "成功しました。" else "失敗しました。"
        )
        String.format(
            "%1\$s\n送信結果 : %2\$s", label,
            if (resultCode == 0) "成功しました。" else "失敗しました。"
        )
    }
}
