/*
 * Routes a tapped item to one of two view models through Kotlin's Function1, chosen by lambdaId:
 * id 0 forwards a FeatureRoadTap to FeatureRoadMapViewModel.handleFeatureRoadTap and returns its
 * result, while other ids pass a MyDataType to MyFolderViewModel.onOrderTypeSelected$bike.
 */
package com.sysazo.local.bike.presentation.featureroad;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.featureroad.FeatureRoadTap;
import com.sysazo.local.bike.data.my.MyDataType;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureRoadTapHandler implements Function1 {
    public final int lambdaId;
    public final ViewModel viewModel;

    public FeatureRoadTapHandler(ViewModel viewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return FeatureRoadMapViewModel.handleFeatureRoadTap((FeatureRoadMapViewModel) this.viewModel, (FeatureRoadTap) obj);
            default:
                ((MyFolderViewModel) this.viewModel).onOrderTypeSelected$bike((MyDataType) obj);
                // Any value from onOrderTypeSelected$bike is discarded and Unit.INSTANCE returned,
                // since Function1 callers expect an object.
                return Unit.INSTANCE;
        }
    }
}
