/*
 * Kodein type key capturing FileUtils as its generic argument for lookups.
 */
package app.di2

import app.offline2.FileUtils

class FileUtilsTypeRef : org.kodein.di.TypeReference<FileUtils>()
