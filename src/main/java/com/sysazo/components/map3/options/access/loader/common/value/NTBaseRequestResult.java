package com.sysazo.components.map3.options.access.loader.common.value;

/**
 * Base of the loaders' request results: keeps the parameters of the request that produced the
 * result.
 *
 * @param <T> the request parameter type
 */
public abstract class NTBaseRequestResult<T> {

    private final T mRequestParam;

    protected NTBaseRequestResult(T requestParam) {
        mRequestParam = requestParam;
    }

    public T getRequestParam() {
        return mRequestParam;
    }
}
