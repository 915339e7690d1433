package com.sysazo.components.routesearch.guidance;

/**
 * Final class with no fields or methods.
 */
public final class GuidanceHolderM {
}
