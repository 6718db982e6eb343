// Stand-in for QBadgeView 1.1.3 (q.rorbin.badgeview): not served; written from its callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A red badge drawn over the top-right corner of the target view (in the target's overlay): the number, "99+"
 * above 99, a dot for a negative number, nothing for 0.
 */
public class QBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };
    private View target;
    private int number;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(10));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public QBadgeView bindTarget(View view) {
        if (target != null) target.getOverlay().remove(badge);
        target = view;
        badge.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        // The badge is drawn in the target's overlay, and the QBadgeView itself is never added to
        // the layout. The library instead replaces the target in its parent with a container that
        // holds both the target and the badge view.
        view.getOverlay().add(badge);
        return this;
    }

    /** bindTarget */
    public QBadgeView a(View view) {
        return bindTarget(view);
    }

    /** setShowShadow */
    public QBadgeView a(boolean showShadow) {
        this.showShadow = showShadow;
        badge.invalidateSelf();
        return this;
    }

    /** setBadgeNumber */
    public QBadgeView a(int number) {
        this.number = number;
        badge.invalidateSelf();
        if (target != null) target.invalidate();
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (number == 0) return;
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float radius = number < 0 ? dp(4) : dp(8);
        float half = Math.max(radius, paint.measureText(text) / 2 + dp(4));
        float cx = badge.getBounds().right - half, cy = radius;
        paint.setColor(Color.RED);
        if (showShadow) paint.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        else paint.clearShadowLayer();
        canvas.drawRoundRect(cx - half, cy - radius, cx + half, cy + radius, radius, radius, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
