package com.sysazo.local.bike.introduction.page;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

/**
 * Navigation actions from the introduction's terms page (introduction_navigation.xml). The class
 * has only static factories and no instances.
 */
public class IntroductionAgreementPageFragmentDirections {
    private IntroductionAgreementPageFragmentDirections() {
    }

    public static NavDirections toPermissionPage() {
        return new ActionOnlyNavDirections(R.id.toPermissionPage);
    }
}
