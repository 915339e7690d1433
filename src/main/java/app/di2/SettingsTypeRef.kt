/*
 * Kodein type key capturing FileUtils, the same type FileUtilsTypeRef keys.
 */
package app.di2

import app.offline2.FileUtils

class SettingsTypeRef : org.kodein.di.TypeReference<FileUtils>()
