/*
 * Animates list changes for a FlexibleAdapter list. A removed row slides down by a quarter of its
 * height while fading out. An added row starts at that same offset, fully transparent, and slides
 * back up while fading in. The base animator calls preAnimateAddImpl to set the start state before
 * animateAddImpl runs, and the listener passed to each animation reports its end back to the base
 * animator.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @describe Slides and fades item views in when they are added and out when they are removed.
 */
public class SlideFadeAnimator extends eu.davidea.flexibleadapter.common.FlexibleItemAnimator {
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
        this.mInterpolator = interpolator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void animateRemoveImpl(RecyclerView.ViewHolder holder, int position) {
        // For a 200-pixel row the offset is 50 pixels. The duration comes from the animator's
        // remove duration.
        ViewCompat.animate(holder.itemView).translationY(
                holder.itemView.getHeight() * 0.25f).alpha(0f).setDuration(getRemoveDuration())
                .setInterpolator(mInterpolator)
                .setListener(new eu.davidea.flexibleadapter.common.FlexibleItemAnimator.DefaultRemoveVpaListener(holder))
                .start();
    }

    @Override
    protected boolean preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationY(holder.itemView.getHeight() * 0.25f);
        holder.itemView.setAlpha(0f);
        // Returning true asks the base animator to run the add animation for this holder from the
        // state set just above.
        return true;
    }

    @Override
    protected void animateAddImpl(RecyclerView.ViewHolder holder, int position) {
        // Returns the row to its resting position and full opacity, undoing the start state from
        // preAnimateAddImpl.
        ViewCompat.animate(holder.itemView).translationY(0f).alpha(1f).setDuration(getAddDuration())
                .setInterpolator(mInterpolator)
                .setListener(new eu.davidea.flexibleadapter.common.FlexibleItemAnimator.DefaultAddVpaListener(holder))
                .start();
    }
}
