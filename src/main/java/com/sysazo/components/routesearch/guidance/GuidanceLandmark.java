package com.sysazo.components.routesearch.guidance;

/**
 * A landmark the guidance engine reports with alternative guidance (onAlternatives). Its callers
 * only receive it.
 */
public class GuidanceLandmark {
}
