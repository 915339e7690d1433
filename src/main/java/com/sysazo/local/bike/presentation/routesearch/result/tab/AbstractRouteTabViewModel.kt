/*
 * Empty abstract base class that RouteTabViewModel extends; it declares no members.
 */
package com.sysazo.local.bike.presentation.routesearch.result.tab

abstract class AbstractRouteTabViewModel
