/*
 * Injection entry point that Hilt_AboutThisAppFragment.inject reaches by casting its component to
 * this type.
 */
package com.sysazo.local.bike.presentation.aboutapp;

public interface AboutThisAppFragment_GeneratedInjector {
    void injectAboutThisAppFragment(AboutThisAppFragment aboutThisAppFragment);
}
