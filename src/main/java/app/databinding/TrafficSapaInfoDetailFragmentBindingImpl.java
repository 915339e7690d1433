package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaInfoDetailViewModel;

/**
 * traffic_sapa_info_detail_fragment: the layout is the rest area list alone, so the list is the root (slot 0).
 * The base shows no bound expression, so the view model is only held for the page. Bits: 0b01 view model, 0b10
 * full refresh.
 */
public final class TrafficSapaInfoDetailFragmentBindingImpl extends SapaInfoDetailBinding {

    public long dirtyFlags = -1L;

    public TrafficSapaInfoDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView sapaList) {
        super(bindingComponent, root, sapaList);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void setViewModel(SapaInfoDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b01L;
        }
    }
}
