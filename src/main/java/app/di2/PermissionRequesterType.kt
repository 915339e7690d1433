/*
 * Kodein type token that captures ServiceKey through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference

class PermissionRequesterType : TypeReference<ServiceKey>()
