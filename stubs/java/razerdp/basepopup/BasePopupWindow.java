// Stand-in for BasePopup 2.x (razerdp.basepopup): Maven Central serves only 3.x (io.github.razerdp), whose API
// (no onCreateContentView) the callers cannot use; written from its callers, under the shrunk member names they call.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A full-screen popup over the activity: a dimmed background holding the content view at the chosen gravity. */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    /** Dismiss listener; a() (before dismiss) may veto the dismiss by returning false. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        public boolean a() {
            return true;
        }
    }

    private final Context context;
    private final FrameLayout container;
    private final PopupWindow popup;
    private final View contentView;
    private OnDismissListener dismissListener;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        container.setBackgroundColor(0x99000000);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                o();
            }
        });
        contentView = a();
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        contentView.setClickable(true);
        container.addView(contentView);
        d(Gravity.CENTER);
        popup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(this);
    }

    /** Creates the content view (onCreateContentView). */
    public abstract View a();

    /** Inflates a layout for the content view (createPopupById). */
    public View b(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    /** Finds a view of the content (findViewById). */
    public View c(int id) {
        return contentView.findViewById(id);
    }

    /** Show and dismiss animation (onCreateShowAnimation / onCreateDismissAnimation); none by default. */
    protected Animation d() {
        return null;
    }

    protected Animation e() {
        return null;
    }

    /** Show and dismiss animator (onCreateShowAnimator / onCreateDismissAnimator); none by default. */
    protected Animator b() {
        return null;
    }

    protected Animator c() {
        return null;
    }

    /** The content slides up from below the screen (getDefaultSlideFromBottomAnimationSet). */
    protected Animator r() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(l(), "translationY",
                context.getResources().getDisplayMetrics().heightPixels, 0f));
        set.setDuration(300);
        return set;
    }

    /** The activity the popup shows over (getContext). */
    public Activity k() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** The content view, which the animations move (getContentView). */
    public View l() {
        return contentView;
    }

    /** Whether the background is dimmed (setPopupFadeEnable). */
    public BasePopupWindow b(boolean fade) {
        container.setBackgroundColor(fade ? 0x99000000 : 0);
        return this;
    }

    /** Whether the back key dismisses the popup (setBackPressEnable). */
    public BasePopupWindow d(boolean backPress) {
        popup.setFocusable(backPress);
        return this;
    }

    /** Where the content sits on the screen (setPopupGravity). */
    public BasePopupWindow d(int gravity) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        contentView.requestLayout();
        return this;
    }

    public BasePopupWindow a(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /** Shows the popup (showPopupWindow). */
    public void g() {
        if (popup.isShowing()) return;
        dismissing = false;
        popup.showAtLocation(k().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        Animation animation = d();
        if (animation != null) {
            contentView.startAnimation(animation);
        } else {
            Animator animator = b();
            if (animator != null) animator.start();
        }
    }

    /** isShowing. */
    public boolean h() {
        return popup.isShowing();
    }

    /** Dismisses the popup after its dismiss animation, unless the listener vetoes it (dismiss). */
    public void o() {
        if (!popup.isShowing() || dismissing) return;
        if (dismissListener != null && !dismissListener.a()) return;
        dismissing = true;
        Animation animation = e();
        Animator animator = animation == null ? c() : null;
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    popup.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            contentView.startAnimation(animation);
        } else if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    popup.dismiss();
                }
            });
            animator.start();
        } else {
            popup.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        dismissing = false;
        if (dismissListener != null) dismissListener.onDismiss();
    }
}
