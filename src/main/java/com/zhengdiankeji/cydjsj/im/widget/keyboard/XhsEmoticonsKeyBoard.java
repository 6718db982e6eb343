/*
 * A LinearLayout with the two standard constructors so it can be built in code or inflated from
 * XML; it adds no behaviour.
 */
package com.zhengdiankeji.cydjsj.im.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 聊天输入栏(输入框与表情面板)的容器
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    public XhsEmoticonsKeyBoard(Context context) {
        super(context);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
