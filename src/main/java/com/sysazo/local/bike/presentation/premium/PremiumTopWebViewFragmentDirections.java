package com.sysazo.local.bike.presentation.premium;

import com.sysazo.local.bike.presentation.member.MemberFragmentDirections;

/**
 * Navigation actions available from the premium top screen, a member page: its web view action is
 * the member screen's one (R.id.toWebView with isShowMainMenu, url and title).
 */
public class PremiumTopWebViewFragmentDirections {
    private PremiumTopWebViewFragmentDirections() {
    }

    public static MemberFragmentDirections.ToWebView toWebView() {
        return MemberFragmentDirections.toWebView();
    }
}
