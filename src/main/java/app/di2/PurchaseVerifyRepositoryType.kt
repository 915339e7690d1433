package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.PurchaseVerifyRepository

/**
 * Subclassing keeps PurchaseVerifyRepository visible at runtime as the superType argument.
 */
class PurchaseVerifyRepositoryType : TypeToken<PurchaseVerifyRepository>()
