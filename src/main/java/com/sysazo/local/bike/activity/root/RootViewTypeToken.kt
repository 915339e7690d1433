/*
 * Kodein type token that keeps MileageTracker as a full type reference.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.bike.ui2.MileageTracker

private class RootViewTypeToken : TypeReference<MileageTracker>()
