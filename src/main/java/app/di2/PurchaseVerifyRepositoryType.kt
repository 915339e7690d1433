/*
 * Kodein type token that captures PurchaseVerifyRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.PurchaseVerifyRepository

class PurchaseVerifyRepositoryType : TypeReference<PurchaseVerifyRepository>()
