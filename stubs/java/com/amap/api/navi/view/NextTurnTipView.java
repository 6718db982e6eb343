// Stand-in for AMap navigation SDK (com.amap.api.navi.view.NextTurnTipView): draws the next turn as a plain sign.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NextTurnTipView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int iconType;

    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 2 left, 3 right, 9 straight on, 10 way point, 15 destination (AMap's icon types). */
    public void setIconType(int type) {
        iconType = type;
        invalidate();
    }

    /** Frees the turn icons; a plain sign holds none. */
    public void recycleResource() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String sign = iconType == 2 ? "←" : iconType == 3 ? "→" : iconType == 10 ? "途" : iconType == 15 ? "终" : "↑";
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12, Math.min(getWidth(), getHeight()) * 0.7f));
        canvas.drawText(sign, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
