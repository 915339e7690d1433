package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Set;

public class Copyright extends TextView {

    public Copyright(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コピーライトを設定します.
     *
     * @param copyrightSet コピーライト表記のセット
     */
    public void setCopyright(Set<String> copyrightSet) {
        // A null set returns early and leaves the current text as it is.
        if (copyrightSet == null) {
            return;
        }
        String text = "";
        for (String copyright : copyrightSet) {
            text += copyright + "/";
        }
        if (!TextUtils.isEmpty(text)) {
            // Drops the trailing slash the loop leaves: {"A","B"} builds "A/B/" and becomes "A/B".
            // An empty set keeps "" and clears the text.
            text = text.substring(0, text.length() - 1);
        }
        setText(text);
    }

}
