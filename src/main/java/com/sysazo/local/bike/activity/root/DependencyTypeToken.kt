/*
 * Kodein type token that keeps RxPermissions as a full generic type reference.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import com.tbruyelle.rxpermissions2.RxPermissions

private class DependencyTypeToken : TypeReference<RxPermissions>()
