/*
 * Holds one named toll item and its charge, set through the constructor.
 */
package com.sysazo.value.routesearch;

import java.io.Serializable;

/**
 * 料金詳細データ.
 */
public class TollDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public int charge;

    public TollDetailData(String name, int charge) {
        this.name = name;
        this.charge = charge;
    }
}
