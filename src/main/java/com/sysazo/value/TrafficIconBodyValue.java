/*
 * Holds the body of a traffic icon: its icon type, event text, start and end information, and road
 * name.
 */
package com.sysazo.value;

import forecast.ForecastLabels;

import java.io.Serializable;

public class TrafficIconBodyValue implements Serializable {

    /**
     * 種類。
     */
    public ForecastLabels.IconType type;

    /**
     * 事象情報。
     */
    public String event;

    /**
     * 発生情報。
     */
    public String org;

    /**
     * 消滅情報。
     */
    public String dst;

    /**
     * 道路情報。
     */
    public String street;
}
