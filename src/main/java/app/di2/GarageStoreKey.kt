/*
 * Carries ContextWrapper2 as a type token; DataSettingRepositoryProvider resolves its preferences
 * through it.
 */
package app.di2

import app.settings.ContextWrapper2
import org.kodein.di.TypeReference

class GarageStoreKey : TypeReference<ContextWrapper2>()
