/*
 * Loads a QuadeVo replay from a content URI and closes the stream; a null stream raises
 * IOException.
 */
package com.sysazo.local.bike.presentation.debugmenu

import android.net.Uri
import quadevo.QuadeVo
import java.io.IOException

private fun loadQuadeVo(f: DebugMenuFragment, uri: Uri): QuadeVo.Replay =
    f.requireContext().contentResolver.openInputStream(uri)?.use { QuadeVo.loadReplay(f.requireContext(), it) }
        ?: throw IOException("GPX を読み込めませんでした")
