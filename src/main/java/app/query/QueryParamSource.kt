/*
 * Serves two listener roles: it supplies web query parameters from webQueryParam, and it routes
 * track-type dispatches by having the track type consume the consumer.
 */
package app.query

import com.sysazo.local.bike.infra.net.query.webQueryParam
import webquery.WebQueryListener

class QueryParamSource : WebQueryListener, FeatureCourseSwitchConsumer.FeatureCourseSwitchFunction1 {

    override fun createQueryParams(): HashMap<String, String> {
        return webQueryParam()
    }

    override fun dispatch(
        trackType: FeatureCourseSwitchConsumer.CarTrackType,
        consumer: FeatureCourseSwitchConsumer,
        immediate: Boolean,
    ) {
        // The immediate flag is not consulted.
        trackType.consume(consumer)
    }
}
