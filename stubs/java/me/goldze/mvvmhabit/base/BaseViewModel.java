// Stand-in for MVVMHabit (me.goldze.mvvmhabit) base.BaseViewModel: not served; written from its callers.
// Holds the repository (model), the subscriptions, and the events its screen carries out (loading dialog,
// start a screen, finish).
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends c_2> extends AndroidViewModel {
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    /**
     * MVVMHabit posts a map holding the class and the bundle for the screen to start; this stub
     * posts a ready Intent instead.
     */
    final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    public void a(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addSubscribe(Disposable disposable) {
        a(disposable);
    }

    public Application a() {
        return getApplication();
    }

    public void showDialog() {
        showDialogEvent.b("请稍后...");
    }

    public void dismissDialog() {
        dismissDialogEvent.m();
    }

    public void finish() {
        finishEvent.m();
    }

    public void a(Intent intent) {
        startActivityEvent.b(intent);
    }

    public void a(Class<?> cls) {
        a(cls, null);
    }

    public void a(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getApplication(), cls);
        if (bundle != null) intent.putExtras(bundle);
        a(intent);
    }

    public void startActivity(Class<?> cls) {
        a(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        a(cls, bundle);
    }

    /** Lets the screen carry out what this model asks: loading dialog, start a screen, finish. */
    void observeBy(LifecycleOwner owner, final Activity activity) {
        showDialogEvent.observe(owner, title -> {
            if (activity instanceof BaseActivity) ((BaseActivity<?, ?>) activity).showDialog(title);
        });
        dismissDialogEvent.observe(owner, v -> {
            if (activity instanceof BaseActivity) ((BaseActivity<?, ?>) activity).dismissDialog();
        });
        startActivityEvent.observe(owner, activity::startActivity);
        finishEvent.observe(owner, v -> activity.finish());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // MVVMHabit's onCleared also calls the model's onCleared before clearing the
        // subscriptions; this stub only clears them.
        b();
    }

    /** onCleared under its shrunk name: ends the subscriptions. */
    protected void b() {
        disposables.clear();
    }
}
