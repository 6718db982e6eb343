/*
 * Maps the map row's layout into five slots, the root plus four ids. It exposes the card, the map
 * view, the slide image and its label as final fields. No variables or observables are bound, so
 * after construction the only work is the dirty-flag cycle, and nothing here writes to these
 * views.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.R;

/**
 * Map row of the take-order screen: the route map in a card and the slide-to-accept bar.
 */
public class TakeOrderMapItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.textTureMapView, 2);
        sViewsWithIds.put(R.id.iv_slide, 3);
        // The map view's layout id is textTureMapView while the field is textureMapView, so search
        // for both when renaming.
        sViewsWithIds.put(R.id.tv_slide_text, 4);
    }

    public final CardView cardView;
    public final TextureMapView textureMapView;
    public final ImageView ivSlide;
    public final TextView tvSlideText;

    private final LinearLayout container;
    /**
     * All bits are set so the row is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public TakeOrderMapItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TakeOrderMapItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[1];
        this.textureMapView = (TextureMapView) bindings[2];
        this.ivSlide = (ImageView) bindings[3];
        this.tvSlideText = (TextView) bindings[4];
        this.container = (LinearLayout) bindings[0];
        // The root LinearLayout stays private; only its four mapped children are public.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
