/*
 * Holds two no-argument callbacks and a fixed int, then hands them, with the per-call Composer and
 * flag word, to NormalFlowButtons and returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BasicInfoSettingBlockB implements Function2 {
    public final Function0 leftLambda;
    public final Function0 rightLambda;
    public final int changedFlags;

    /**
     * changedFlags comes first here, but invoke passes the two callbacks first and changedFlags
     * third, ahead of the per-call composer and flags.
     */
    public BasicInfoSettingBlockB(int changedFlags, Function0 leftLambda, Function0 rightLambda) {
        this.leftLambda = leftLambda;
        this.rightLambda = rightLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // A null or non-Integer flags argument fails at the cast or unboxing before
        // NormalFlowButtons runs.
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        return EmergencyCallBasicInfoSettingScreenKt.NormalFlowButtons(
                this.leftLambda, this.rightLambda, this.changedFlags, composer, flags);
    }
}
