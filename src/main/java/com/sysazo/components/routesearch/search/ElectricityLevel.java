package com.sysazo.components.routesearch.search;

/**
 * The WLTC phases an electric vehicle's consumption is given for (low, medium and high speed, and
 * the whole cycle).
 */
public enum ElectricityLevel {
    LOW,
    MEDIUM,
    HIGH,
    TOTAL
}
