/*
 * Abstract base for guidance alert labels, built on PlainLabel from a Context.
 */
package evrirel

import android.content.Context
import app.label.PlainLabel

abstract class GuidanceAlert(context: Context) : PlainLabel(context)
