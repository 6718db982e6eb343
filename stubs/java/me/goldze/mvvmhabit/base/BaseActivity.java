// Stand-in for MVVMHabit (me.goldze.mvvmhabit) base.BaseActivity, the maker's fork: not served; written from its
// callers.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    /** page of a list screen: q() goes back to the first, r() to the next */
    protected int w_2 = 1;
    private Dialog loading;
    private TextView loadingText;
    private final List<DialogInterface> dialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this, getClass(), BaseActivity.class);
        Bundle extras = getIntent().getExtras();
        initParam(extras != null ? extras : new Bundle());
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            // MVVMHabit also adds the view model as an observer of this screen's lifecycle and
            // hands it a lifecycle provider here; this stub does neither.
            binding.setLifecycleOwner(this);
        }
        viewModel.observeBy(this, this);
        c(savedInstanceState);
        l();
        initData();
        initViewObservable();
    }

    /** The view model of the class the screen names as its second type argument. */
    @SuppressWarnings("unchecked")
    static <VM> VM createViewModel(ViewModelStoreOwner owner, Class<?> screen, Class<?> base) {
        Class<?> cls = BaseViewModel.class;
        for (Class<?> c = screen; c != base && c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) cls = (Class<?>) arg;
                break;
            }
        }
        // made with the screen's own application (the library's shared factory keeps the first one it was given)
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory((Application) context.getApplicationContext());
        return (VM) new ViewModelProvider(owner, factory).get((Class<? extends ViewModel>) cls);
    }

    /**
     * MVVMHabit declares this abstract, so each screen must give its layout; this stub returns 0
     * when a screen does not override it.
     */
    public int initContentView(Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Also abstract in MVVMHabit; here it returns 0 when not overridden, and onCreate still passes
     * that id to setVariable.
     */
    public int initVariableId() {
        return 0;
    }

    /** the intent's extras, an empty Bundle when there are none */
    public void initParam(Bundle extras) {
    }

    /** after the binding exists, before the title bar and initData; gets the saved state */
    protected void c(Bundle savedInstanceState) {
    }

    /** title bar */
    protected void l() {
    }

    public void initData() {
    }

    /** listeners; the screens call it themselves */
    protected void n() {
    }

    public void initViewObservable() {
    }

    /** back key; closes the screen unless a screen overrides it */
    public void p() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        p();
    }

    protected void q() {
        w_2 = 1;
    }

    protected void r() {
        w_2++;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // MVVMHabit shows an indeterminate progress MaterialDialog with the title; this stub
        // builds its own white box with a spinner and a text once, then reuses it.
        if (loading == null) {
            LinearLayout box = new LinearLayout(this);
            box.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(Color.WHITE);
            box.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setPadding(pad, 0, 0, 0);
            box.addView(loadingText);
            loading = new Dialog(this);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(box);
            loading.setCanceledOnTouchOutside(false);
        }
        loadingText.setText(title);
        if (!loading.isShowing() && !isFinishing()) loading.show();
    }

    public void dismissDialog() {
        a(loading);
    }

    public void c(Class<?> cls) {
        a(cls, null, 0);
    }

    public void startActivity(Class<?> cls) {
        a(cls, null, 0);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        a(cls, bundle, 0);
    }

    public void a(Class<?> cls, Bundle bundle) {
        a(cls, bundle, 0);
    }

    public void a(Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        intent.addFlags(flags);
        startActivity(intent);
    }

    /** start, then close this screen */
    public void b(Class<?> cls) {
        b(cls, null);
    }

    public void b(Class<?> cls, Bundle bundle) {
        a(cls, bundle, 0);
        finish();
    }

    /** dismiss if showing */
    public void a(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** keep a dialog to dismiss with the screen */
    public void a(DialogInterface dialog) {
        dialogs.add(dialog);
    }

    public void b(DialogInterface dialog) {
        dialogs.remove(dialog);
    }

    @Override
    protected void onDestroy() {
        for (DialogInterface dialog : new ArrayList<>(dialogs)) dialog.dismiss();
        dialogs.clear();
        dismissDialog();
        super.onDestroy();
        if (binding != null) binding.unbind();
    }
}
