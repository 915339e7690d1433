/*
 * Shows the driving-prohibition layout bound to a ViewModel that is shared across the activity. On
 * a configuration change, it inflates the layout again so the variant for the new configuration is
 * used.
 */
package com.sysazo.local.bike.presentation.prohibit

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.ProhibitActionBinding

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment

class ProhibitActionInDriveFragment: DiFragment() {
    private lateinit var viewModel: ProhibitActionInDriveViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity scope gives every fragment in this activity the same instance, so the
        // visibility state survives the fragment being recreated.
        viewModel =
            ViewModelProvider(requireActivity()).get(ProhibitActionInDriveViewModel::class.java)
        return DataBindingUtil.inflate<ProhibitActionBinding>(inflater, R.layout.widget_prohibit_action_in_driving_view, container, false).apply {
            viewModel = this@ProhibitActionInDriveFragment.viewModel
        }.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The root from onCreateView is kept: its children are removed and the fresh layout is
        // attached inside it. The cast fails if that root is not a ViewGroup.
        val parent = view as ViewGroup
        parent.removeAllViews()
        DataBindingUtil.inflate<ProhibitActionBinding>(layoutInflater, R.layout.widget_prohibit_action_in_driving_view, parent, true).apply {
            viewModel = this@ProhibitActionInDriveFragment.viewModel
        }
    }
}
