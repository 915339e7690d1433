/*
 * Packs two callbacks and an int key into a two-argument function that Compose invokes with a
 * Composer and an Integer, each call going straight to
 * EmergencyCallMailSettingScreenKt.invokeNormalFlowButtons, whose result it returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MailSettingScreenJLambda implements Function2{
    public final int key;
    public final Function0 titleContent;
    public final Function0 bodyContent;

    /**
     * The int comes first in the constructor but is passed last, after both callbacks, to the
     * screen function.
     */
    public MailSettingScreenJLambda(int i, Function0 function0, Function0 function02) {
        this.titleContent = function0;
        this.bodyContent = function02;
        this.key = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        Function0 titleContent = this.titleContent;
        Function0 bodyContent = this.bodyContent;
        return EmergencyCallMailSettingScreenKt.invokeNormalFlowButtons(titleContent, bodyContent, this.key, composer, intValue);
    }
}
