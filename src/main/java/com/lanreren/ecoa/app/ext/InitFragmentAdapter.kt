/*
 * Serves ViewPager2 pages from the fragments list, which must be assigned before the adapter is
 * queried.
 */
package com.lanreren.ecoa.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InitFragmentAdapter protected constructor() : FragmentStateAdapter(Fragment()) {
    /**
     * fragment 集合
     */
    var fragments: ArrayList<Fragment>? = null

    override fun createFragment(position: Int): Fragment {
        // Throws if fragments is still null, or if position is past the list's end.
        return fragments!![position]
    }

    override fun getItemCount(): Int {
        return fragments!!.size
    }
}
