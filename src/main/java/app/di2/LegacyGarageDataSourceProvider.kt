/*
 * Serves two roles chosen by variant. With 0 it builds a LegacyGarageDataSource from a captured
 * Context; with any other value it treats captured as a String callback, feeds it the argument and
 * returns Unit.
 */
package app.di2

import android.content.Context
import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource

class LegacyGarageDataSourceProvider(
  val captured: Any?,
  val variant: Int,
) : Function1<Any?, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(dibuilder: Any?): Any {
    when (variant) {
      0 -> {
        return LegacyGarageDataSource(captured as Context)
      }
      else -> {
        val onTextChanged = captured as (String) -> Any?
        val newText = dibuilder as String
        onTextChanged.invoke(newText)
        return Unit
      }
    }
  }
}
