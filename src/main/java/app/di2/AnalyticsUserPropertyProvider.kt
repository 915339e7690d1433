/*
 * Implementers expose a single read-only AnalyticsUserPropertyUseCase through this property.
 */
package app.di2

import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase

interface AnalyticsUserPropertyProvider {
    val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
}
