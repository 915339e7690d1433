/*
 * Subclasses the cookie library's database provider without adding anything.
 */
package com.sysazo.local.bike.provider

import com.sysazo.cookie.CookieDatabaseProvider

class CookieProvider: CookieDatabaseProvider()
