package com.sysazo.local.bike.presentation.lanrazo.top

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFolderPagerAdapter(
    parentFragment: Fragment,
    private val screens: List<Fragment>,
) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = screens.size
    /**
     * Returns the prebuilt instance, so position must be within screens.
     */
    override fun createFragment(position: Int): Fragment = screens[position]
}
