package app.guidance.nav

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult

class GuidanceQueryFunction(private val owner: Any?, private val tag: Int) : (Any?) -> Any {
    /**
     *
     * @param obj the function's first argument
     * @return the function result
     */
    override fun invoke(obj: Any?): Any {
        // Any tag other than 0 requires owner to be NTNvGuidanceResult and obj an Int; other types
        // throw ClassCastException.
        when (tag) {
            0 -> {
                owner as HudController
                return obj as Unit
            }

            else -> {
                val ntNvGuidanceResult = owner as NTNvGuidanceResult
                val index = obj as Int
                // Returned as -1 when acquire() is false; release() is called only after acquire() returned true.
                var distance = -1
                if (ntNvGuidanceResult.acquire()) {
                    distance = ntNvGuidanceResult.ndkNvGuidanceResultGetGpDistance(
                        ntNvGuidanceResult.nativePointer,
                        -1,
                        index
                    )
                    ntNvGuidanceResult.release()
                }
                return distance
            }
        }
    }
}
