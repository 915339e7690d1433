package com.sysazo.local.bike.introduction.page;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

/**
 * The navigation action that leaves the terms page (introduction_navigation): to the permission
 * page, with no arguments.
 */
public class IntroductionAgreementPageFragmentDirections {
    private IntroductionAgreementPageFragmentDirections() {
    }

    public static NavDirections toPermissionPage() {
        return new ActionOnlyNavDirections(R.id.toPermissionPage);
    }
}
