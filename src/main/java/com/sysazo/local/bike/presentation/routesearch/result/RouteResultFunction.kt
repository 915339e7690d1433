/*
 * Dispatches on kind. Kind 0 hands a Throwable and target, cast to the view model, to
 * RouteResultViewModel.onRouteSearchError. Any other kind turns a word into a regex fragment.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import java.text.Normalizer
import java.util.regex.Pattern

class RouteResultFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return RouteResultViewModel.onRouteSearchError(target as RouteResultViewModel, value as Throwable)
            else -> {
                val word = value as String
                // NFKC folds compatibility forms before quoting, so full-width "ＡＢ" becomes "AB".
                val normalized = Normalizer.normalize(word, Normalizer.Form.NFKC)
                // Lookahead that requires the normalized word to appear in the text.
                return "(?=.*${Pattern.quote(normalized)})"
            }
        }
    }
}
