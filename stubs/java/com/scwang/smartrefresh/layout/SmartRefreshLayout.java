// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.e;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content (the layout's child) with a header above and a footer below. autoRefresh / autoLoadMore
 * show the header / footer, push the content aside and call the listener; e() / f() (finishRefresh /
 * finishLoadMore) put it back. Load more is on once a load-more listener is set, unless b(false) turned it off.
 * There is no drag gesture.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private e loadMoreListener;
    private boolean enableLoadMore, loadMoreSetByHand, refreshing, loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnRefreshLoadMoreListener */
    public RefreshLayout a(final e listener) {
        refreshListener = listener == null ? null : listener::a;
        loadMoreListener = listener;
        if (!loadMoreSetByHand) enableLoadMore = listener != null;
        return this;
    }

    /** setEnableLoadMore */
    @Override
    public RefreshLayout b(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByHand = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        show(header(), true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore) return false;
        loading = true;
        show(footer(), false);
        if (loadMoreListener != null) loadMoreListener.b(this);
        return true;
    }

    /** finishRefresh */
    @Override
    public RefreshLayout e() {
        if (refreshing) {
            refreshing = false;
            hide(header);
        }
        return this;
    }

    /** finishLoadMore */
    @Override
    public RefreshLayout f() {
        if (loading) {
            loading = false;
            hide(footer);
        }
        return this;
    }

    private RefreshHeader header() {
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            add(header, Gravity.TOP);
        }
        return header;
    }

    private RefreshFooter footer() {
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            add(footer, Gravity.BOTTOM);
        }
        return footer;
    }

    private void add(RefreshInternal part, int gravity) {
        View v = part.getView();
        v.setVisibility(INVISIBLE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if ((header == null || v != header.getView()) && (footer == null || v != footer.getView())) return v;
        }
        return null;
    }

    private void show(RefreshInternal part, boolean top) {
        View v = part.getView();
        v.setVisibility(VISIBLE);
        // A header or footer created in this same call has not been laid out yet, so its height is
        // 0 and the minimum height is used; if that is also 0, the content does not move. The
        // library instead animates the content by the header's measured height.
        int height = Math.max(v.getHeight(), v.getMinimumHeight());
        View content = content();
        if (content != null) content.setTranslationY(top ? height : -height);
        part.onStartAnimator(this);
    }

    private void hide(RefreshInternal part) {
        part.onFinish(this, true);
        part.getView().setVisibility(INVISIBLE);
        View content = content();
        // The content snaps back at once, where the library animates it back.
        if (content != null) content.setTranslationY(0);
    }
}
