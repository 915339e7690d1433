/*
 * Kodein type key whose carried type is AccountPrefs.
 */
package app.di2

import app.settings.AccountPrefs

class CategoryTypeRef : org.kodein.di.TypeReference<AccountPrefs>()
