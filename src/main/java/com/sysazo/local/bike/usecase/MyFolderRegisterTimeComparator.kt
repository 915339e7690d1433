/*
 * Orders MyFolder items by registerTime ascending, so the smallest registerTime value comes first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyFolder

class MyFolderRegisterTimeComparator : Comparator<MyFolder> {

    override fun compare(o1: MyFolder, o2: MyFolder): Int {
        return compareValues(o1.registerTime, o2.registerTime)
    }
}
