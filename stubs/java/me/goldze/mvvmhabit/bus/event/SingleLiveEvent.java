// Stand-in for MVVMHabit (me.goldze.mvvmhabit) bus.event.SingleLiveEvent: not served; written from its callers
// (shrunk name b.a.a_2). An event: each value reaches the observers registered when it is set, and a value nobody
// has seen yet also reaches the first observer registered after it; a seen value is never replayed.
package me.goldze.mvvmhabit.bus.event;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private int version;
    private boolean seen = true;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    private Observer<T> wrap(final Observer<? super T> observer) {
        Observer<T> w = new Observer<T>() {
            int last = seen ? version : version - 1;

            @Override
            public void onChanged(T t) {
                if (last >= version) return;
                last = version;
                seen = true;
                observer.onChanged(t);
            }
        };
        wrappers.put(observer, w);
        return w;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> w = wrappers.remove(observer);
        super.removeObserver(w != null ? w : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        seen = false;
        super.setValue(value);
    }

    /** setValue on the main thread, postValue from any other. */
    public void b(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value);
        else postValue(value);
    }

    /** call(): an event without a value. */
    public void m() {
        b(null);
    }

    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void a(Observer<? super T> observer) {
        observeForever(observer);
    }
}
