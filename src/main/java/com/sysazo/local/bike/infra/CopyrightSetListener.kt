package com.sysazo.local.bike.infra

import android.text.TextUtils
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem
import io.reactivex.functions.Function
import app.map.MapCameraController
import app.bike.ui2.MapApi
import java.util.LinkedHashSet

// Each callback treats parent as the type it needs
class CopyrightSetListener(
    val parent: Any
) : Function<Any?, Any?>, MapMenuToggleItem.ToggleClickListener, MapCameraController.SelectionCallback {

    override fun onCopyrightChanged(copyrightSet: LinkedHashSet<String>) {
        with((parent as MapApi).copyrightOverlay) {
            // LinkedHashSet keeps insertion order, so {"A","B"} gives "A/B", and an equal text
            // skips markDirty.
            val copyrightText = TextUtils.join("/", copyrightSet)
            if (textView.text == copyrightText) return
            textView.text = copyrightText
            markDirty()
        }
    }

    override fun apply(t: Any?): Any? {
        return SpotRepository.applyMapper(parent as DataSettingUseCaseProvider, t)
    }

    override fun onToggle(isOn: Boolean) {
        MapMenuViewModel.onToggleItemChanged(parent as MapMenuViewModel, isOn)
    }

}
