package util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments, or an empty Bundle when it was given none. */
val Fragment.argumentsOrEmpty: Bundle
    get() = arguments ?: Bundle()
