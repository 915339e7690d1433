package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.util8.navigateTo

/** Navigates the fragment's navigation host by the directions (as the fragment's own navigateTo does). */
fun navigateTo(fragment: Fragment, directions: NavDirections) = fragment.navigateTo(directions)
