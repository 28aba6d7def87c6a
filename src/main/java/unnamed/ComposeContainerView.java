/*
 * A view group that stays zero-sized and ignores layout requests. ViewGroup code that loops over
 * children sees none. Children are drawn only when drawChildFromCanvas is called with a Compose
 * canvas, which goes to the platform drawChild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public abstract class ComposeContainerView extends ViewGroup {
    public final void drawChildFromCanvas(Canvas canvas, View view, long drawingTime) {
        // The canvas is converted by getNativeCanvas before it is passed to the platform drawChild.
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvas), view, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    /**
     * Any ViewGroup logic that loops over getChildCount finds nothing to measure, lay out or
     * dispatch to.
     */
    @Override
    public int getChildCount() {
        return 0;
    }

    /**
     * Returning null ends the upward invalidation walk here, so child invalidations do not reach
     * ancestors.
     */
    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect rect) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures to 0 by 0, whatever specs the parent passes.
        setMeasuredDimension(0, 0);
    }

    /**
     * Left empty, so layout requests from this view or its children stop here instead of reaching
     * the parent.
     */
    @Override
    public final void requestLayout() {
    }

    public ComposeContainerView(Context context) {
        super(context);
    }
}
