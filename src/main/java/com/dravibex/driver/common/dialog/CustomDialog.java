/*
 * Builds a dialog from a content view plus window settings gathered in a Builder. The Builder
 * collects the context, layout, sizing, cancel flags, padding and callback, and build() copies
 * them into the dialog. onCreate applies them to the window when the dialog is first created.
 * Button clicks go through bindDismissClick (negative) or DialogPositiveClickListener (positive);
 * both close the dialog before telling the Callback2.
 */
package com.dravibex.driver.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zdkj.utils.util.ConvertUtils;

public class CustomDialog extends Dialog {

    /**
     * A fixed pixel size used only when no Display is set; 0 leaves that dimension as the window
     * already has it.
     */
    private int height;
    private int width;
    private boolean cancelable;
    private boolean cancelableOnTouchOutside;
    private View contentView;
    private Display display;
    /**
     * Tenths of the display size, applied in onCreate only when a Display is set.
     */
    private int widthRatio;
    private int heightRatio;
    private int margin;
    private Context context;
    Callback2 callback;

    private CustomDialog(Builder builder) {
        // Theme 0 lets Dialog take its default theme from the context.
        this(builder, 0);
    }

    private CustomDialog(Builder builder, int theme) {
        super(builder.context, theme);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
        this.display = builder.display;
        this.widthRatio = builder.widthRatio;
        this.heightRatio = builder.heightRatio;
        this.margin = builder.margin;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView is null if setContentView2 was never called on the Builder.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        setCancelable(cancelable);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // With a Display, the size comes from the ratios and the fixed width and height are
        // ignored. For example, a 1080 by 1920 display with the default ratios 8 and 3 gives
        // 1080*8/10 = 864 wide and 1920*3/10 = 576 high, with integer division dropping any
        // remainder.
        if (display != null) {
            lp.width = ((display.getWidth() * widthRatio)) / 10;
            lp.height = ((display.getHeight() * heightRatio)) / 10;
            dialogWindow.setAttributes(lp);
        } else {
            // Without a Display, only nonzero fixed sizes overwrite the window's current values.
            if (height != 0) {
                lp.height = height;
            }

            if (width != 0) {
                lp.width = width;
            }
            dialogWindow.setAttributes(lp);
        }
        // 内容与窗口边缘的间距(dp)
        if (margin > 0) {
            // The dp value is converted to pixels and applied as equal padding on all four sides
            // of the decor view.
            int px = ConvertUtils.dp2px(margin);
            dialogWindow.getDecorView().setPadding(px, px, px, px);
        }
    }

    public View getContentView() {
        return contentView;
    }


    /**
     * Defaults: both cancel flags are true, the width ratio is 8, the height ratio is 3, and there
     * is no display and no callback. Theme -1 is what build() treats as unset.
     */
    public static final class Builder {
        private Callback2 callback = null;
        private Context context;
        private int height;
        private int width;
        private boolean cancelableOnTouchOutside = true;
        private boolean cancelable = true;
        private View contentView;
        private int theme = -1;
        private Display display = null;
        private int widthRatio = 8;
        private int heightRatio = 3;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setContentView2(int contentView) {
            // The layout is inflated with the builder's context, with no parent and without being
            // attached.
            this.contentView = LayoutInflater.from(context).inflate(contentView, null, false);
            return this;
        }

        public Builder setDisplay(Display display) {
            this.display = display;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * Takes effect only when a Display is also set.
         */
        public Builder setHeightRatio(int heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }


        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setCanceledOnTouchOutside2(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }


        public CustomDialog build() {
            // Any theme other than the -1 marker is passed to Dialog as its theme resource.
            if (this.theme != -1) {
                return new CustomDialog(this, this.theme);
            } else {
                return new CustomDialog(this);
            }
        }
    }

    /**
     * onNegativeClick comes from bindDismissClick and onPositiveClick from
     * DialogPositiveClickListener; both are called after the dialog is dismissed.
     */
    public interface Callback2 {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * The id is looked up in contentView, so that view must contain it. The dialog is dismissed
     * before the callback runs, and a null callback is skipped.
     */
    public void bindDismissClick(int id) {
        contentView.findViewById(id)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (callback != null) {
                            callback.onNegativeClick();
                        }
                    }
                });
    }


    public void showWithAnimation(int animationStyle) {
        // Window animations are set only after show(); the assert is checked only when assertions
        // are enabled.
        show();
        Window window = getWindow();
        assert window != null;
        window.setWindowAnimations(animationStyle);
    }
}
