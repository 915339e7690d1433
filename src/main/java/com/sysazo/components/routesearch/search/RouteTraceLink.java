/*
 * Serializable type with no fields or methods of its own.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;

public final class RouteTraceLink implements Serializable {
}
