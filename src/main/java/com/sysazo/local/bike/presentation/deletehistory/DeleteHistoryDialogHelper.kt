/*
 * Supplies web query parameters for one motorcycle map product and has a static helper that shows
 * a Material Dialogs dialog.
 */
package com.sysazo.local.bike.presentation.deletehistory

import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.data.setting.MapProductName
import com.sysazo.local.bike.infra.net.query.webQueryParam
import util.display
import webquery.WebQueryListener

class DeleteHistoryDialogHelper : WebQueryListener {
    /**
     * Each query made through this listener uses the parameters that webQueryParam builds for
     * MOTORCYCLE_OFFICIAL_2ND.
     */
    override fun getWebQueryParam(): HashMap<String, String> =
        webQueryParam(MapProductName.MOTORCYCLE_OFFICIAL_2ND)

    companion object {
        /**
         * Applies the string resource to the first builder, then builds and shows a dialog from the second one.
         */
        @JvmStatic
        fun showDialog(
            builder: MaterialDialog.Builder,
            @StringRes dialogTitleId: Int,
            dialogBuilder: MaterialDialog.Builder,
            spotHist: String
        ) {
            with(builder) {
                j(dialogTitleId)
                // The dialog is built from dialogBuilder, not builder, so settings applied to
                // builder reach it only when both arguments are the same instance.
                MaterialDialog(dialogBuilder).display()
            }
        }
    }
}
