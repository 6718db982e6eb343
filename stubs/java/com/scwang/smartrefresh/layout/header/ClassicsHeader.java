// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The classic header: "正在刷新..." while refreshing, then the time of the last refresh. */
public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date lastUpdate;

    public ClassicsHeader(Context context) {
        super(context, 60);
        titleText.setText("下拉可以刷新");
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context);
    }

    /** setTimeFormat */
    public ClassicsHeader a(DateFormat format) {
        timeFormat = format;
        showLastUpdate();
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        super.onStartAnimator(layout);
        titleText.setText("正在刷新...");
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        titleText.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            lastUpdate = new Date();
            showLastUpdate();
        }
    }

    private void showLastUpdate() {
        // The second line stays hidden here until the first successful refresh, whereas the
        // library keeps the last update time in SharedPreferences and shows it from the start.
        if (lastUpdate == null) return;
        lastUpdateText.setText(timeFormat.format(lastUpdate));
        lastUpdateText.setVisibility(View.VISIBLE);
    }
}
