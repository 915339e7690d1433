/*
 * Kodein type token that keeps FileUtils as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import org.kodein.di.TypeReference
import app.offline2.FileUtils

class FileUtilsKey: TypeReference<FileUtils>()
