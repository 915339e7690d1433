/*
 * Delegates every ScreenRefreshNavigator call to the wrapped instance and adds a call operator
 * that invalidates while discarding any thrown exception.
 */
package com.sysazo.auto.screen

class ScreenInvalidator(invalidator: ScreenRefreshNavigator) :
    ScreenRefreshNavigator by invalidator {
    /**
     * invalidateを安全に呼び出す（発生した例外は無視する）
     */
    operator fun invoke() {
        runCatching { invalidate() }
    }
}
