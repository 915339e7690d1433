package com.sysazo.components.map3.options.access.loader.offline.soldavo.storage

import android.content.Context

import com.sysazo.components.map3.options.access.loader.offline.soldavo.NTAbstractOfflineSoldaVoLoader

/**
 * オフライン動作時の本線path上に影響のある規制情報を取得する.
 */
internal class NTOfflineStorageSoldaVoLoader(
        context: Context, soldaVoDataPath: String,
) : NTAbstractOfflineSoldaVoLoader(NTOfflineStorageSoldaVoLoaderHelper(context, soldaVoDataPath))
