package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * スポット詳細の画像情報。
 */
public class SpotImageValue implements Serializable {
    public String path;
    public String copyright;
    public String link;
    public String caption;
    /**
     * Gson reads the JSON key screen_sizes into this list, and the list is null when the key is
     * absent.
     */
    @SerializedName("screen_sizes")
    public List<String> imageSizes;
}
