// Stand-in for the maker's dialog library (com.zhengdiankeji.dialog.ConfirmDialog): not served; written from its
// callers. A card with a title, a message and a left (cancel) and right (confirm) button, built in code. Type 2, 3
// and 4 show the right button only (4 cannot be cancelled), 6 asks to turn location on; other types show both.
// A blank button text keeps the default. Made with a context that is not an activity, it shows over the top one.
package com.zhengdiankeji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zdkj.utils.util.ActivityUtils;

public class ConfirmDialog extends Dialog {
    /** One listener for the three pairs of names in use: left = cancel = negative, right = confirm = positive. */
    public interface ConfirmDialogListener {
        default void onLeftClick(ConfirmDialog dialog) {
            onCancel(dialog);
        }

        default void onCancel(ConfirmDialog dialog) {
            onNegativeClick(dialog);
        }

        default void onNegativeClick(ConfirmDialog dialog) {
        }

        default void onRightClick(ConfirmDialog dialog) {
            onConfirm(dialog);
        }

        default void onConfirm(ConfirmDialog dialog) {
            onPositiveClick(dialog);
        }

        default void onPositiveClick(ConfirmDialog dialog) {
        }
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;
    private String leftText;
    private String rightText;
    private int type;

    public ConfirmDialog(Context context, ConfirmDialogListener listener) {
        this(context, 0, listener);
    }

    public ConfirmDialog(Context context, int type, final ConfirmDialogListener listener) {
        super(host(context));
        Context c = getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        box.setBackground(background);
        titleView = text(box, 18, 0xFF333333, (int) (16 * dp));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        contentView = text(box, 15, 0xFF5D6494, (int) (20 * dp));
        LinearLayout buttons = new LinearLayout(c);
        box.addView(buttons);
        leftButton = text(buttons, 18, 0xFF5D6494, (int) (14 * dp));
        rightButton = text(buttons, 18, 0xFF4D82FF, (int) (14 * dp));
        leftButton.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(ConfirmDialog.this);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(ConfirmDialog.this);
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(box, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setType(type);
    }

    static Context host(Context context) {
        Activity top = context instanceof Activity ? null : ActivityUtils.getTopActivity();
        return top != null ? top : context;
    }

    private static TextView text(LinearLayout parent, int sp, int color, int pad) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(pad, pad, pad, pad);
        boolean row = parent.getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(view, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private ConfirmDialog refresh() {
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? View.GONE : View.VISIBLE);
        leftButton.setVisibility(type == 2 || type == 3 || type == 4 ? View.GONE : View.VISIBLE);
        leftButton.setText(TextUtils.isEmpty(leftText) ? "取消" : leftText);
        rightButton.setText(TextUtils.isEmpty(rightText) ? (type == 6 ? "去设置" : "确定") : rightText);
        return this;
    }

    public ConfirmDialog setType(int type) {
        this.type = type;
        if (type == 4) setCancelable(false);
        if (type == 6 && TextUtils.isEmpty(contentView.getText())) contentView.setText("定位服务未开启，请打开定位服务");
        return refresh();
    }

    public ConfirmDialog setTitleText(String title) {
        titleView.setText(title);
        return refresh();
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title == null ? null : title.toString());
    }

    public ConfirmDialog setContentText(CharSequence text) {
        contentView.setText(text);
        return this;
    }

    public ConfirmDialog setMessage(CharSequence text) {
        return setContentText(text);
    }

    public ConfirmDialog setMessageText(CharSequence text) {
        return setContentText(text);
    }

    public ConfirmDialog setContent(CharSequence text) {
        return setContentText(text);
    }

    public ConfirmDialog setLeftButtonText(String text) {
        leftText = text;
        return refresh();
    }

    public ConfirmDialog setCancelText(String text) {
        return setLeftButtonText(text);
    }

    public ConfirmDialog setNegativeText(String text) {
        return setLeftButtonText(text);
    }

    public ConfirmDialog setRightButtonText(String text) {
        rightText = text;
        return refresh();
    }

    public ConfirmDialog setConfirmText(String text) {
        return setRightButtonText(text);
    }

    public ConfirmDialog setPositiveText(String text) {
        return setRightButtonText(text);
    }

    public ConfirmDialog setContentTextColor(int colorRes) {
        contentView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ConfirmDialog setLeftButtonTextColor(int colorRes) {
        leftButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ConfirmDialog setRightButtonTextColor(int colorRes) {
        rightButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public ConfirmDialog setContentTextSize(int sp) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ConfirmDialog setLeftButtonTextSize(int sp) {
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ConfirmDialog setRightButtonTextSize(int sp) {
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }
}
