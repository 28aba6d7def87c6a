/*
 * Animator listener that invalidates the parent of the host owner's view on each update frame, so
 * that parent redraws while the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;

    public InvalidateOnAnimationUpdate(AnimationHost host, View view) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((ViewOwner) this.host.owner).view.getParent()).invalidate();
    }
}
