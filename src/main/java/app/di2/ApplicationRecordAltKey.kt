/*
 * Carries EventFlowHub as a type token, the same argument as ApplicationRecordKey.
 */
package app.di2

import app.events.EventFlowHub
import org.kodein.di.TypeReference

internal class ApplicationRecordAltKey : TypeReference<EventFlowHub>()
