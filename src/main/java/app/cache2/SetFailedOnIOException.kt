/*
 * Records any IOException by setting its owner's failed flag and discards the exception.
 */
package app.cache2

import java.io.IOException

internal class SetFailedOnIOException(val owner: LongLabelFormatter) : (IOException) -> Unit {
  override fun invoke(exception: IOException) {
    owner.failed = true
  }
}
