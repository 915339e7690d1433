/*
 * Packs a settings select row's title, summary, value, click handler, modifier and two flag
 * integers into a two-argument function, so the row can be rendered later by passing in a Composer
 * and a changed-flags integer. invoke forwards the stored values together with those two arguments
 * to SettingSelectRowKt.SettingSelectRowEntry and returns its result.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingSelectRowContentLambda implements Function2 {
    public final String title;
    public final String summary;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String value;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingSelectRowContentLambda(
            int changedFlags,
            int defaultFlags,
            androidx.compose.ui.Modifier modifier,
            String title,
            String summary,
            String value,
            Function0 onClick
    ) {
        this.title = title;
        this.summary = summary;
        this.onClick = onClick;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return SettingSelectRowKt.SettingSelectRowEntry(
                this.title,
                this.summary,
                this.value,
                this.onClick,
                this.modifier,
                this.changedFlags,
                this.defaultFlags,
                (Composer) composer,
                ((Integer) changed).intValue()
        );
    }
}
