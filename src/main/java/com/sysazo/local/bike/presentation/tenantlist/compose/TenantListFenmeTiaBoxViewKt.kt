/*
 * Lets data binding layouts pass a view model to the search box view.
 */
package com.sysazo.local.bike.presentation.tenantlist.compose

import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.presentation.tenantlist.TenantListViewModel

@BindingAdapter("viewModel")
fun TenantListFenmeTiaBoxView.setViewModel(viewModel: TenantListViewModel?) {
    this.viewModel = viewModel
}
