/*
 * Languages guidance can be given in: Japanese or US English.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * 案内の言語.
 */
public enum NTGuideLanguage {
    JA_JP,
    EN_US
}
