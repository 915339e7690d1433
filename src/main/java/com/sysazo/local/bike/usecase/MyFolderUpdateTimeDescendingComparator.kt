/*
 * Sorts MyFolder items by updateTime descending by swapping the compareValues arguments, largest
 * value first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyFolder

class MyFolderUpdateTimeDescendingComparator : Comparator<MyFolder> {

    override fun compare(o1: MyFolder, o2: MyFolder): Int {
        return compareValues(o2.updateTime, o1.updateTime)
    }
}
