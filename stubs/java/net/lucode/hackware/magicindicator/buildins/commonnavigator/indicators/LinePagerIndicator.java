// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): not served; written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A (rounded) line under the current title that slides with the pager. Its width: the title's (MATCH_EDGE,
 * less xOffset each side), the title text's (WRAP_CONTENT, plus xOffset) or lineWidth (EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<View> titles = Collections.emptyList();
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE, position;
    private float offset, lineHeight, lineWidth, roundRadius, xOffset, yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] span(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        if (mode == MODE_EXACTLY) return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        // Wrap mode measures only TextView titles; any other title, ClipPagerTitleView among them,
        // falls through to the edge span. The library measures the content of any title that
        // reports its content bounds.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            float half = ((TextView) title).getPaint().measureText(((TextView) title).getText().toString()) / 2;
            return new float[]{center - half - xOffset, center + half + xOffset};
        }
        return new float[]{title.getLeft() + xOffset, title.getRight() - xOffset};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.size();
        if (n == 0 || position < 0 || position >= n) return;
        float[] from = span(titles.get(position)), to = span(titles.get(Math.min(position + 1, n - 1)));
        // Both ends move linearly with the offset, whereas the library eases them through its
        // start and end interpolators, which this stub does not have.
        rect.set(from[0] + (to[0] - from[0]) * offset, getHeight() - yOffset - lineHeight,
                from[1] + (to[1] - from[1]) * offset, getHeight() - yOffset);
        if (colors != null && !colors.isEmpty()) {
            int c1 = colors.get(position % colors.size()), c2 = colors.get((position + 1) % colors.size());
            paint.setColor((Integer) argb.evaluate(offset, c1, c2));
        }
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
