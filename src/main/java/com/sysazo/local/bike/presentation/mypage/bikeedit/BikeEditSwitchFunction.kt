package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.content.Context
import app.offline2.FileUtils

/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditSwitchFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // Any non-zero kind builds the device storage FileUtils (it keeps no Context) and ignores
        // obj. Kind 0 needs a BikeEditFragment and a String.
        return if (this.kind != 0) {
            this.target as Context
            FileUtils()
        } else {
            BikeEditFragment.updateModelName(this.target as BikeEditFragment, obj as String)
        }
    }
}
