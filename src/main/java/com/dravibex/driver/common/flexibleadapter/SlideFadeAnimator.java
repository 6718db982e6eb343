package com.dravibex.driver.common.flexibleadapter;

import android.view.animation.Interpolator;

import androidx.core.g.u;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @describe Slides and fades item views in when they are added and out when they are removed.
 */
public class SlideFadeAnimator extends eu.davidea.flexibleadapter.common.a_2 {
    /**
     * Keeps the default interpolator.
     */
    public SlideFadeAnimator() {
    }

    /**
     * The Constructor that initializes interpolator.
     *
     * @param interpolator the interpolator
     */
    public SlideFadeAnimator(Interpolator interpolator) {
        // Both animations below pass this field, so it applies to adds and removes alike.
        this.a = interpolator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void a(RecyclerView.w holder, int position) {
        // Targets the same quarter-height offset that c() sets. For a 200px item that is 50px.
        u.o(holder.itemView).c(
                holder.itemView.getHeight() * 0.25f).a(0f).a(g())
                .a(a)
                .a(new eu.davidea.flexibleadapter.common.a_2.c_2(holder))
                .c();
    }

    @Override
    protected boolean c(RecyclerView.w holder) {
        // Puts an added item in the state the removal ends in, so b() can animate it back to 0 and
        // alpha 1.
        holder.itemView.setTranslationY(holder.itemView.getHeight() * 0.25f);
        holder.itemView.setAlpha(0f);
        return true;
    }

    @Override
    protected void b(RecyclerView.w holder, int position) {
        u.o(holder.itemView).c(0f).a(1f).a(f())
                .a(a)
                .a(new eu.davidea.flexibleadapter.common.a_2.b_2(holder))
                .c();
    }
}
