/*
 * Builds one JSON adapter for lists of strings when the object is constructed and keeps it for
 * reuse. The held context is not read here.
 */
package app.settings

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JsonAdapterHolder(val context: Context) {

    val adapter: JsonAdapter<List<String>> = Moshi.Builder().build().run {
        adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java)
        )
    }

    companion object
}
