/*
 * Lists the help entries, each with its title string; HelpTopViewModel passes values() in
 * declaration order to the adapter, so reordering these entries changes the list.
 */
package com.sysazo.local.bike.presentation.help

import com.sysazo.local.bike.R

enum class HelpTopItemType(val titleResId: Int) {
    AGREEMENT(titleResId = R.string.help_top_agreement),
    PROVIDE_INFO(titleResId = R.string.help_top_provide_info),
    PRIVACY(titleResId = R.string.help_top_privacy),
    TOKUTEISHOU(titleResId = R.string.help_top_tokuteishou),
    TRADE_MARK(titleResId = R.string.help_top_trade_mark),
    DISCLAIMER(titleResId = R.string.help_top_disclaimer),
    LICENSE_PAGE(titleResId = R.string.help_top_license),
    ABOUT_THIS_APP(titleResId = R.string.help_top_about_this_app),
}
