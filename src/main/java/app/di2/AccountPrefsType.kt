/*
 * Subclasses Kodein's TypeReference so AccountPrefs can be captured as a type token.
 */
package app.di2

import app.settings.AccountPrefs

class AccountPrefsType : org.kodein.di.TypeReference<AccountPrefs>()
