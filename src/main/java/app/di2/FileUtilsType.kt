/*
 * Kodein type token that captures FileUtils through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.offline2.FileUtils

class FileUtilsType : TypeReference<FileUtils>()
