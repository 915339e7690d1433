/*
 * An exception whose message says a model without a set engine displacement cannot become the main
 * vehicle.
 */
package com.sysazo.local.bike.usecase

class EngineSizeUnsetException : Exception("排気量が未設定の車種はメイン車種に設定できません")
