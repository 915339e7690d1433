package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.partnership.TenantPartnership;

import j5.f_2;
import j5.s_2;

/**
 * Abstract holder for a partnership entry with name and description views. The nullable
 * partnership is assigned only through the subclass's setPartnership.
 */
public abstract class PartnershipBinding extends s_2 {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;

    @Nullable
    public TenantPartnership partnership;

    public PartnershipBinding(
            f_2 _bindingComponent,
            View _root,
            TextView nameText,
            TextView descriptionText
    ) {
        super(_root, 0, _bindingComponent);
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    public abstract void setPartnership(TenantPartnership partnership);
}
