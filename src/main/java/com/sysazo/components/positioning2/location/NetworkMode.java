/*
 * Three network modes, each carrying a one-character string code.
 */
package com.sysazo.components.positioning2.location;

public enum NetworkMode {
    NONE("0"), ONLINE("1"), OFFLINE("2"),;

    public final String code;

    NetworkMode(String code) {
        this.code = code;
    }
}
