/*
 * Wraps a ToolbarViewModel in an object implementing Toolbar.h_2, and the constructor only stores
 * it.
 */
package com.sysazo.local.bike.presentation.toolbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.h_2 {

    public final ToolbarViewModel viewModel;

    public ToolbarMenuListener(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
