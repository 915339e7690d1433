/*
 * Screen actions beyond the toolbar ones: leaving the page, a review prompt, snackbars, and
 * checking whether an item id exists.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store

import android.view.View

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface UserLocationStoreNavigator : ToolbarNavigator {

    fun exitPage()

    fun showReview()

    fun snack(messageResId: Int, length: Int, buttonNameRes: Int?, action: View.OnClickListener?)

    fun validateItem(itemId: String): Boolean
}
