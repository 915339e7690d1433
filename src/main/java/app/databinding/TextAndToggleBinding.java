package app.databinding;

import android.view.View;

/**
 * Holds name and enabled. The constructor forwards all three arguments unchanged to j5.s_2.
 */
public abstract class TextAndToggleBinding extends j5.s_2 {

    public String name;

    public Boolean enabled;

    public abstract void setName(String name);

    public abstract void setEnabled(Boolean enabled);

    public TextAndToggleBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);

    }

}
