/*
 * Persists cookies through CookieDatabaseProvider, bound to this app's cookie provider authority.
 */
package com.sysazo.provider;

import com.sysazo.cookie.CookieDatabaseProvider;

/**
 * Cookieを永続化するためのプロバイダ.
 */
public class CookieProvider extends CookieDatabaseProvider {

    public CookieProvider() {
        super("com.sysazo.local.bike.provider.cookie");
    }
}
