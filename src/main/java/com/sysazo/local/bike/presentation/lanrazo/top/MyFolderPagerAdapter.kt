package com.sysazo.local.bike.presentation.lanrazo.top

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFolderPagerAdapter(
    parentFragment: Fragment,
    private val screens: List<Fragment>,
) : FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int = screens.size
    /**
     * Returns a new instance of the prebuilt screen's class with a copy of its arguments, so position must be within screens.
     */
    override fun createFragment(position: Int): Fragment {
        val screen = screens[position]
        return screen.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = screen.arguments?.let { Bundle(it) }
        }
    }
}
