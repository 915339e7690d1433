package com.sysazo.components.map3.options.access.loader.online;

/**
 * The state of one kind of request a loader keeps: none sent, in progress, or complete.
 */
public enum NTMapRequestStates {
    NONE,
    PROCESS,
    COMPLET
}
