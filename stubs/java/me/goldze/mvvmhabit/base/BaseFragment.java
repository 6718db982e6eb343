// Stand-in for MVVMHabit (me.goldze.mvvmhabit) base.BaseFragment (shrunk name base.b_2), the maker's fork: not
// served; written from its callers.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    /** page of a list: d() goes back to the first, g() to the next */
    protected int g_3 = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = BaseActivity.createViewModel(this, getClass(), BaseFragment.class);
        if (binding != null) {
            binding.setVariable(initVariableId(), viewModel);
            // MVVMHabit also adds the view model as a lifecycle observer here; this stub does not.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        viewModel.observeBy(getViewLifecycleOwner(), requireActivity());
        a(savedInstanceState);
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) binding.unbind();
    }

    /**
     * MVVMHabit declares this abstract, so each fragment must give its layout; this stub returns 0
     * when not overridden.
     */
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    public int initVariableId() {
        return 0;
    }

    /** reads getArguments() */
    public void initParam() {
    }

    /** after the view and view model exist, before initData; gets the saved state */
    protected void a(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /** listeners; the fragments call it themselves */
    protected void f() {
    }

    protected void d() {
        g_3 = 1;
    }

    protected void g() {
        g_3++;
    }

    public void a(Class<?> cls) {
        a(cls, null);
    }

    public void a(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        a(cls, bundle);
    }

    public void a(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
