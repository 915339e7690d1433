package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import service.ServiceKey

/**
 * Subclassing records ServiceKey in the generic superclass signature, surviving erasure.
 */
private class DependencyTypeToken : f0_2<ServiceKey>()
