/*
 * Declares the single callback through which Hilt fills MainBikeRegisterFragment's injected
 * members.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

public interface MainBikeRegisterFragment_GeneratedInjector {
    void injectMainBikeRegisterFragment(MainBikeRegisterFragment mainBikeRegisterFragment);
}
