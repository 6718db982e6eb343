// Stand-in for BackgroundLibrary 1.6 (com.noober.background): not served; written from its callers.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds a rounded, filled GradientDrawable. */
public class DrawableCreator {
    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();

        /** setCornersRadius(bottomLeft, bottomRight, topLeft, topRight) */
        public Builder a(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
            return this;
        }

        /** setCornersRadius */
        public Builder a(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        /** setSolidColor */
        public Builder a(int color) {
            drawable.setColor(color);
            return this;
        }

        /** build */
        public Drawable a() {
            return drawable;
        }
    }
}
