package com.sysazo.local.bike.presentation.ridersroute.list;

/**
 * The generated component implements this; Hilt_PublishedRidersRouteListFragment.inject casts the
 * component to it and passes in the fragment.
 */
public interface PublishedRidersRouteListFragment_GeneratedInjector {
    void injectPublishedRidersRouteListFragment(PublishedRidersRouteListFragment publishedRidersRouteListFragment);
}
