// Stand-in for FlycoDialog 1.3.x widget.base.BaseDialog (shrunk com.flyco.dialog.b.a.a_2): not served; written from
// its callers. The subclass builds the content (a()), fills it once before the first show (b()); the window is
// widthScale of the screen wide and the show animation plays on the content.
package com.flyco.dialog.b.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class a_2<T extends a_2<T>> extends Dialog {
    private float widthScale = 1;
    private BaseAnimatorSet showAnim;
    private View contentView;

    public a_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** onCreateView */
    public abstract View a();

    /** setUiBeforShow */
    public abstract void b();

    /** widthScale */
    @SuppressWarnings("unchecked")
    public T a(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    /** showAnim */
    @SuppressWarnings("unchecked")
    public T a(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = a();
        setContentView(contentView);
        b();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (showAnim != null) {
            showAnim.playOn(contentView);
        }
    }
}
