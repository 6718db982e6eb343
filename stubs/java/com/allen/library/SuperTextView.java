// Stand-in for SuperTextView 2.2.x (com.allen.library): not served; written from its callers. Of the XML attributes it
// reads the left text (sLeftTextString) and its colour (sLeftTextColor).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings-style row: a text on the left; on the right an icon, a value or a switch (made when first used); an optional
 * divider line at top and/or bottom; an optional rounded background with a pressed colour (useShape).
 */
public class SuperTextView extends RelativeLayout {
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /** OnSwitchCheckedChangeListener */
    public interface l extends CompoundButton.OnCheckedChangeListener {
    }

    private final TextView leftText;
    private final ImageView rightIcon;
    private TextView rightText;
    private Switch switchView;
    private final Paint dividerPaint = new Paint();
    private int dividerType, solidColor, normalColor, pressedColor;
    private final float[] radii = new float[4];

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight(dp(48));
        dividerPaint.setColor(0xFFE8E8E8);
        dividerPaint.setStrokeWidth(Math.max(1, dp(1) / 2));
        leftText = new TextView(context);
        leftText.setTextSize(14);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = dp(15);
        addView(leftText, lp);
        // The attribute ids are looked up by name in the app's package at run time. If the app's
        // resources do not declare sLeftTextString or sLeftTextColor, the id is 0 and that
        // attribute is skipped, so the left text stays empty or keeps its default colour.
        int leftTextAttr = getResources().getIdentifier("sLeftTextString", "attr", context.getPackageName());
        if (attrs != null && leftTextAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{leftTextAttr});
            leftText.setText(a.getText(0));
            a.recycle();
        }
        int leftColorAttr = getResources().getIdentifier("sLeftTextColor", "attr", context.getPackageName());
        if (attrs != null && leftColorAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{leftColorAttr});
            if (a.hasValue(0)) leftText.setTextColor(a.getColor(0, 0));
            a.recycle();
        }
        rightIcon = new ImageView(context);
        addView(rightIcon, rightParams());
    }

    private LayoutParams rightParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = dp(15);
        return lp;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView, rightParams());
        }
        return switchView;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
        return this;
    }

    /** setLeftString */
    public SuperTextView a(String text) {
        leftText.setText(text);
        return this;
    }

    /** Shows a value on the right (AssessmentActivity's items). */
    public void setValue(String value) {
        if (rightText == null) {
            rightText = new TextView(getContext());
            rightText.setTextSize(14);
            addView(rightText, rightParams());
        }
        rightText.setText(value);
    }

    /** The value under the names MyInfoActivity (setValueText) and OrderDetectionActivity (setStatusText) use. */
    public void setValueText(String value) {
        setValue(value);
    }

    public void setStatusText(String value) {
        setValue(value);
    }

    /** The right-hand content (SubmitReviewFragment's rows). */
    public void setContent(String value) {
        setValue(value);
    }

    /** The content's typeface style (Typeface.NORMAL, BOLD, ITALIC). */
    public void setContentStyle(int style) {
        if (rightText == null) setValue("");
        rightText.setTypeface(null, style);
    }

    /** The status icon, drawn before the status text. */
    public void setStatusIcon(int drawableRes) {
        if (rightText == null) setValue("");
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        rightText.setCompoundDrawablePadding(dp(4));
    }

    /** setRightIcon */
    public SuperTextView a(int drawableRes) {
        rightIcon.setImageResource(drawableRes);
        return this;
    }

    /** setSwitchIsChecked */
    public SuperTextView a(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    /** setSwitchCheckedChangeListener */
    public SuperTextView a(l listener) {
        switchView().setOnCheckedChangeListener(listener);
        return this;
    }

    /** setDividerLineType: 0 none, 1 top, 2 bottom, 3 both */
    public SuperTextView b(int type) {
        dividerType = type;
        invalidate();
        return this;
    }

    /** setShapeCornersTopLeftRadius */
    public SuperTextView a(float r) {
        radii[0] = r;
        return this;
    }

    /** setShapeCornersTopRightRadius */
    public SuperTextView b(float r) {
        radii[1] = r;
        return this;
    }

    /** setShapeCornersBottomLeftRadius */
    public SuperTextView c(float r) {
        radii[2] = r;
        return this;
    }

    /** setShapeCornersBottomRightRadius */
    public SuperTextView d(float r) {
        radii[3] = r;
        return this;
    }

    /** setShapeSelectorPressedColor */
    public SuperTextView d(int color) {
        pressedColor = color;
        return this;
    }

    /** setShapeSelectorNormalColor */
    public SuperTextView e(int color) {
        normalColor = color;
        return this;
    }

    /** setShapeSolidColor */
    public SuperTextView f(int color) {
        solidColor = color;
        return this;
    }

    /** useShape: the background made from the corners and colours set above. */
    public SuperTextView a() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        background.addState(new int[]{}, shape(solidColor != 0 ? solidColor : normalColor));
        setBackground(background);
        return this;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[3], radii[3], radii[2], radii[2]});
        return d;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = dividerPaint.getStrokeWidth() / 2;
        if ((dividerType & 1) != 0) canvas.drawLine(0, half, getWidth(), half, dividerPaint);
        if ((dividerType & 2) != 0) canvas.drawLine(0, getHeight() - half, getWidth(), getHeight() - half, dividerPaint);
    }
}
