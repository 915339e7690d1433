/*
 * Spreads the pairs as varargs into the log use case's empty-log sender.
 */
package billing

/** 空ログを送信する。 */
internal suspend fun sendEmptyLog(
    manager: PurchaseManager,
    pairs: Array<Pair<String, String>>,
) {
    manager.logUseCase.sendEmptyLogCoroutine(*pairs)
}
