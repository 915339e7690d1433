/*
 * Orders MyFolder items by folderName ascending; compareValues places any null name first.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.MyFolder

class MyFolderNameComparator : Comparator<MyFolder> {

    override fun compare(o1: MyFolder, o2: MyFolder): Int {
        return compareValues(o1.folderName, o2.folderName)
    }
}
