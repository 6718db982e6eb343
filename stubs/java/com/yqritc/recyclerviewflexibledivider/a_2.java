// Stand-in for recyclerview-flexibledivider 1.4.0 FlexibleDividerDecoration (shrunk
// com.yqritc.recyclerviewflexibledivider.a_2): not served; written from its callers, who use only its two providers.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 {
    /** PaintProvider */
    public interface e {
        Paint a(int position, RecyclerView parent);
    }

    /** VisibilityProvider: true 时该位置不画分割线 */
    public interface g {
        boolean b(int position, RecyclerView parent);
    }
}
