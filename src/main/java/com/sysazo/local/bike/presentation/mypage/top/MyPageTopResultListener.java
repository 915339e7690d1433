/*
 * Forwards every fragment result it receives, with its request key and Bundle unchanged, to
 * MyPageTopFragment.onEmergencySheetResult, together with the fragment given at construction.
 */
package com.sysazo.local.bike.presentation.mypage.top;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class MyPageTopResultListener implements FragmentResultListener {
    public final MyPageTopFragment fragment;

    public MyPageTopResultListener(MyPageTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        MyPageTopFragment.onEmergencySheetResult(fragment, requestKey, bundle);
    }
}
