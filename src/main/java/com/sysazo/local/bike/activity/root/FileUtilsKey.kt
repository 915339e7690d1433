package com.sysazo.local.bike.activity.root

import app.di.bindings.f0_2
import app.offline2.FileUtils

/**
 * Declares no members; identity comes from this class and FileUtils.
 */
class FileUtilsKey: f0_2<FileUtils>()
