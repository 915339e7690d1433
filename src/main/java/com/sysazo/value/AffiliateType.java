/*
 * Each constant carries a string code in the public type field, and that code need not match the
 * constant's own name.
 */
package com.sysazo.value;

public enum AffiliateType {
    TOMERETA("TOMERETA"),
    HOTPEPPERBEAUTY("HOT_PEPPER_BEAUTY"),
    KIZUKI("KIZUKI");

    public String type;

    AffiliateType(String type) {
        this.type = type;
    }
}
