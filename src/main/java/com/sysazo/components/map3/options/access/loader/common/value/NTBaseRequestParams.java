package com.sysazo.components.map3.options.access.loader.common.value;

/**
 * Base of the loaders' request parameters (meta and main requests). Subclasses carry the values
 * of a request and define its equality.
 */
public abstract class NTBaseRequestParams {
}
