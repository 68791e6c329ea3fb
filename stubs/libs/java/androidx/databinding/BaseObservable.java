// Stand-in for androidx.databinding:databinding-runtime (BaseObservable), because that library is not served here.
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An Observable that keeps its callbacks in a list and tells each of them about a change.
 * Field id 0 (BR._all) means "everything changed".
 */
public class BaseObservable implements Observable {

    private transient CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks().addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks().remove(callback);
    }

    /** Notifies every registered callback that fieldId changed; 0 means the whole object. */
    public void notifyPropertyChanged(int fieldId) {
        CopyOnWriteArrayList<OnPropertyChangedCallback> list;
        synchronized (this) {
            list = mCallbacks;
        }
        if (list == null) {
            return;
        }
        for (OnPropertyChangedCallback callback : list) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    private synchronized CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks() {
        if (mCallbacks == null) {
            mCallbacks = new CopyOnWriteArrayList<>();
        }
        return mCallbacks;
    }
}
