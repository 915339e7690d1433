/*
 * Keeps one shared, lazily created instance that holds the home and office areas in memory only.
 * Each area is replaced by its setter and cleared to null by its delete call.
 */
package com.sysazo.local.bike.infra.manager

import com.sysazo.local.bike.data.my.MyArea

@Deprecated("My系データはローカルDBでの管理に統一したい")
class MyDataManager private constructor() {
    companion object {
        @Volatile
        private var manager: MyDataManager? = null

        val instance: MyDataManager
            get() = manager ?: prepare()

        @Synchronized
        private fun prepare(): MyDataManager {
            // Checks again under the lock, so a thread that lost the race returns the instance the
            // first thread stored instead of creating a second one.
            manager?.let { return it }
            val created = MyDataManager()
            manager = created
            return created
        }
    }

    var myHome: MyArea? = null
        private set
    var myOffice: MyArea? = null
        private set

    fun setMyHome(home: MyArea) {
        myHome = home
    }

    fun setMyOffice(office: MyArea) {
        myOffice = office
    }

    fun deleteMyHome() {
        myHome = null
    }

    fun deleteMyOffice() {
        myOffice = null
    }
}
