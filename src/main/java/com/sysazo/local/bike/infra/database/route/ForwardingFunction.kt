/*
 * Single-argument function object that casts its receiver and argument according to branch.
 * Branches 0 and 1 pass them to static calls, and any other value refreshes a guidance view model.
 * A mismatched type fails with ClassCastException.
 */
package com.sysazo.local.bike.infra.database.route

import com.sysazo.local.bike.data.event.EventSpot
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel

import androidx.sqlite.SQLiteConnection

import guidance.BaseGuidanceInfoViewModel

import forceinfo.ForceInfoExtractContext

class ForwardingFunction(
	val receiver: Any,
	val branch: Int
) : (Any?) -> Any? {
	override fun invoke(argument: Any?): Any? =
		when (branch) {
			0 -> RouteSpotDao_Impl.queryAll(
				receiver as RouteSpotDao_Impl,
				argument as SQLiteConnection
			)
			1 -> SpotDetailViewModel.applyEventSpot(
				receiver as SpotDetailViewModel,
				argument as EventSpot
			)
			else -> {
				val viewModel = receiver as BaseGuidanceInfoViewModel
				val context = argument as ForceInfoExtractContext
				// 一度だけ現在値で更新する
				if (!context.handled) {
					viewModel.update(viewModel.get(), true)
					context.handled = true
				}
				Unit
			}
		}
}
