/*
 * Named TypeReference subclass that keeps ContextWrapper2 as its runtime type argument.
 */
package app.map.control

import org.kodein.di.TypeReference
import app.settings.ContextWrapper2

class ContextWrapper2Holder : TypeReference<ContextWrapper2>()
