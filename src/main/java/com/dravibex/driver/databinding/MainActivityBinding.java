package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.module.main.MainActivityVM;
import com.noober.background.view.BLTextView;
import com.zdkj.widget.RippleBackground;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the main screen. The go-online button runs the view model's offlineCommand (the location and
 * permission check before going online), the online status view its onlineCommand (the accept-order mode screen) and
 * the go-offline button goOffline.
 */
public class MainActivityBinding extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.listening_view, 4);
        sViewsWithIds.put(R.id.online_status_view, 5);
        sViewsWithIds.put(R.id.go_online_button, 6);
        sViewsWithIds.put(R.id.go_offline_button, 7);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[1]
                , (ViewPager) bindings[2]
                , (FrameLayout) bindings[3]
                , (RippleBackground) bindings[4]
                , (TextView) bindings[5]
                , (BLTextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((MainActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MainActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 marks a newly set view model, 0x2 is the full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityVM viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The buttons' commands are read from the model; a null model leaves them null.
            me.goldze.mvvmhabit.a.a.b_2 goOnlineCommand = viewModel != null ? viewModel.offlineCommand : null;
            me.goldze.mvvmhabit.a.a.b_2 modeCommand = viewModel != null ? viewModel.onlineCommand : null;
            me.goldze.mvvmhabit.a.b.a.a_2.a(this.goOnlineButton, goOnlineCommand, true);
            me.goldze.mvvmhabit.a.b.a.a_2.a(this.onlineStatusView, modeCommand, true);
            // The go-offline button calls the view model's goOffline (common/downLine), as a lambda binding would.
            this.goOfflineButton.setOnClickListener(viewModel == null ? null : v -> viewModel.goOffline());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
