/*
 * Single shared area search entry whose selection flag is fixed to false.
 */
package com.sysazo.local.bike.data.areasearch

object AreaSelectSection : AreaSearchCondition(false)
