/*
 * Builds lambdas that defer work: fetching the fragment's activity, or clearing an item state's
 * reference.
 */
package ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import listitem.ListItemState

fun Fragment.activityProducer(): () -> FragmentActivity = { requireActivity() }

fun ListItemState.referenceClearer(): () -> Unit = { reference = null }
