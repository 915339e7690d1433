// Stand-in for androidx.databinding:databinding-runtime (ObservableFloat): an observable float value; set() notifies
// the callbacks when the value changes.
package androidx.databinding;

import java.io.Serializable;

public class ObservableFloat extends BaseObservableField implements Serializable {
    static final long serialVersionUID = 1L;
    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    public ObservableFloat() {
    }

    public ObservableFloat(Observable... dependencies) {
        super(dependencies);
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
