package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import service.ServiceKey

/**
 * Subclassing records ServiceKey in the generic superclass signature, surviving erasure.
 */
private class DependencyTypeToken : TypeReference<ServiceKey>()
