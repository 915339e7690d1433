// Stand-in for androidx.databinding:databinding-runtime (BaseObservableField): base of the Observable* value
// holders; a field built with dependencies notifies its own change whenever one of them changes.
package androidx.databinding;

abstract class BaseObservableField extends BaseObservable {

    public BaseObservableField() {
    }

    public BaseObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length != 0) {
            OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    notifyChange();
                }
            };
            for (Observable dependency : dependencies) {
                dependency.addOnPropertyChangedCallback(callback);
            }
        }
    }
}
