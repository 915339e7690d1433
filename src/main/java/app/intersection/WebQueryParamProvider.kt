/*
 * Returns a fresh webQueryParam() result each time query parameters are requested.
 */
package app.intersection

import web.WebQueryListener
import com.sysazo.local.bike.infra.net.query.webQueryParam

class WebQueryParamProvider: WebQueryListener {
  override fun createQueryParams(): Map<String, String> {
    return webQueryParam()
  }
}
