package app.intersection

import app.query.WebQueryListener
import com.sysazo.local.bike.infra.net.query.webQueryParam

class WebQueryParamProvider: WebQueryListener {
  /**
   * Returns the map built by webQueryParam() on every call, with no caching.
   */
  override fun webQueryParams(): HashMap<String, String> {
    return webQueryParam()
  }
}
