/*
 * Three priority levels, carrying the integers 1, 2 and 3.
 */
package com.sysazo.value.enums.elnorix

enum class ElnoRixPriority(
    val priority: Int
) {
    PRIORITY_1(1),
    PRIORITY_2(2),
    PRIORITY_3(3)
}
