// Stand-in for androidx.databinding:databinding-runtime (ObservableField), because that library is not served here.
package androidx.databinding;

/**
 * Holds one value and notifies its callbacks with field id 0 (BR._all) when set() stores a
 * different object.
 */
public class ObservableField<T> extends BaseObservable {

    private volatile T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Stores value; notifies only when it is not the same object as the current one. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyPropertyChanged(0);
        }
    }
}
