package com.sysazo.local.bike.presentation.mypage.top;

import android.os.Bundle;

import androidx.fragment.app.l0_2;

public final class MyPageTopResultListener implements l0_2 {
    public final MyPageTopFragment fragment;

    public MyPageTopResultListener(MyPageTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Bundle bundle, String requestKey) {
        // The parameter order flips: this receives the bundle first, and the fragment method takes
        // the key first.
        MyPageTopFragment.onEmergencySheetResult(fragment, requestKey, bundle);
    }
}
