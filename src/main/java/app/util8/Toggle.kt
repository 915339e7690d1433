/*
 * Sets a setting's primary and secondary flags to one shared value.
 */
package app.util8

import settings.DynamicSetting

fun DynamicSetting.setFlags(toggled: Boolean) {
    this.setPrimary(toggled)
    this.setSecondary(toggled)
}
