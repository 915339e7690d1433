// Stand-in for androidx.databinding:databinding-runtime (ObservableDouble): an observable double value; set() notifies
// the callbacks when the value changes.
package androidx.databinding;

import java.io.Serializable;

public class ObservableDouble extends BaseObservableField implements Serializable {
    static final long serialVersionUID = 1L;
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public ObservableDouble() {
    }

    public ObservableDouble(Observable... dependencies) {
        super(dependencies);
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
