/*
 * Concrete binding for the chat screen. One mapBindings pass finds the root, the included title
 * bar and three views with ids, the constructor hands them to ChatBinding, and the dirty-flag
 * methods drive rebinds. The layout has no binding expressions, so executeBindings only clears the
 * flags and passes the rebind on to appTitlebar. The view model is stored but never read here.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.im.ChatActivityVM;
import com.zhengdiankeji.cydjsj.im.widget.keyboard.XhsEmoticonsKeyBoard;
import com.zhengdiankeji.cydjsj.im.widget.listview.DropDownListView;

public class ChatActivityBindingImpl extends ChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 根布局, 1 标题栏, 2 消息列表, 3 输入栏, 4 发送按钮(在输入栏内)
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_chat, 2);
        sViewsWithIds.put(R.id.ek_bar, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set and is overwritten by invalidateAll in the constructor; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ChatActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DropDownListView) bindings[2]
                , (Button) bindings[4]
                , (TitlebarBinding) bindings[1]
                , (XhsEmoticonsKeyBoard) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; setRootTag then lets the binding
        // be looked up from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included layout keeps its own flags, so it is invalidated explicitly as well.
        appTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for the whole screen.
        return appTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ChatActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ChatActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
