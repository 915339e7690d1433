/*
 * Shows a list of spot images full screen in a swipeable pager, opening at a given page. The
 * dialog builds an adapter and wires itself in as its tap callback, so tapping any image dismisses
 * it; page changes are copied into the adapter's observable position for the bound layout.
 */
package com.sysazo.local.bike.presentation.spotdetail.image

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Image
import app.databinding.SpotDetailImageBinding
import androidx.databinding.ViewDataBinding

class SpotDetailImageDialog(
    private val imageList: List<Image>,
    val position: Int,
) : DialogFragment(), SpotDetailImageDialogAdapter.SpotDetailImageCallback {

    /**
     * The binding is inflated with no parent because the dialog's content view is set from its
     * root afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = SpotDetailImageDialogAdapter(imageList, this)
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_spot_detail_image, null, false, null) as SpotDetailImageBinding
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the adapter's position in step with the visible page, including swipes
                // made by the user.
                adapter.currentPosition.set(position)
            }
        })
        // setCurrentItem is delayed until the pager has been laid out; calling it before the pages
        // exist would not land on the requested page.
        binding.pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Jump to the initial page once laid out, then stop listening.
                binding.pager.setCurrentItem(position, false)
                val observer = binding.pager.viewTreeObserver
                // A dead observer throws on removal, and without removal every later layout pass
                // would snap the pager back to the initial page.
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })
        binding.setAdapter(adapter)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background and full-size layout leave only the pager's own layout
        // visible over the screen.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the dialog, so it is not shown again on return.
        dismiss()
    }

    fun show(manager: FragmentManager?) {
        // A null manager shows nothing.
        manager?.let { show(it, "SpotDetailImageDialog") }
    }

    override fun onClickOutSide() {
        dismiss()
    }
}
