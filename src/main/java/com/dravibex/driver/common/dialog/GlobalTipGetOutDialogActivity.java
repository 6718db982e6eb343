/*
 * Shows the text passed in the starting intent on a dialog-styled screen. The screen closes from
 * its confirm button and not from touches outside. If the extra is missing, setText gets null and
 * the text view stays empty.
 */
package com.dravibex.driver.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravibex.driver.R;

/**
 * 弹窗样式的提示页(清单里用对话框主题)：显示 PARAM_CONTENT 的内容，点"我知道了"关闭。出车失败(5016)时由任意页面打开。
 */
public class GlobalTipGetOutDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_act_global_tip);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("PARAM_CONTENT"));
        // The confirm button only finishes the activity and returns no result.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
