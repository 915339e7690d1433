/*
 * Serializable provider with a name, and a code that Gson reads from the JSON key id.
 */
package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProviderValue implements Serializable{
    /** プロバイダー種別 */
    @SerializedName("id")
    public String code;

    /** プロバイダー名 */
    public String name;
}
