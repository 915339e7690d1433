/*
 * Contract through which the component injects dependencies into a
 * PublishedRidersRouteFilterFragment instance.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter;

public interface PublishedRidersRouteFilterFragment_GeneratedInjector {
    void injectPublishedRidersRouteFilterFragment(PublishedRidersRouteFilterFragment publishedRidersRouteFilterFragment);
}
