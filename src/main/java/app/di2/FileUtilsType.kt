package app.di2

import app.di.bindings.TypeToken
import app.offline2.FileUtils

/**
 * Subclassing keeps FileUtils visible at runtime as the superType argument.
 */
class FileUtilsType : TypeToken<FileUtils>()
