/*
 * Declares an empty final class with no members of its own.
 */
package com.sysazo.components.routesearch.guidance;

public final class ReservedY {}
