// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** The classic footer: "正在加载..." while loading more. */
public class ClassicsFooter extends InternalClassics implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context, 50);
        titleText.setText("上拉加载更多");
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        super.onStartAnimator(layout);
        titleText.setText("正在加载...");
    }

    /**
     * The library's footer also has a no-more-data state that keeps its own text through
     * finishing; this stub has none.
     */
    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        titleText.setText(success ? "加载完成" : "加载失败");
    }
}
