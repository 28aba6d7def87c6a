/*
 * Adapts the platform WindowInsetsAnimation callback to an InsetsListener, giving each platform
 * animation a cached InsetsAnimationState wrapper. Every callback goes through wrapAnimation, so
 * prepare, start, progress and end hand the listener the same wrapper for one animation. onEnd
 * removes the wrapper from the map after notifying. onProgress refreshes each wrapper's fraction,
 * passes a reused read-only list and converts the returned insets back to platform form.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * A read-only view over listener, created on the first progress call and given to the listener
     * each frame; it reflects later changes to listener.
     */
    public List animationList;
    public final HashMap runningAnimations = new HashMap();
    public ArrayList listener;
    public final InsetsListener insetsListener;

    public InsetsAnimationCallback(InsetsListener insetsListener) {
        // Mode 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still receive the animation.
        super(1);
        insetsListener.getClass();
        this.insetsListener = insetsListener;
    }

    /**
     * Returns the cached wrapper or creates one bound to the animation. For an animation not seen
     * before, onEnd creates one and removes it right away.
     */
    public final InsetsAnimationState wrapAnimation(WindowInsetsAnimation animation) {
        HashMap hashMap = this.runningAnimations;
        InsetsAnimationState insetsAnimationState = (InsetsAnimationState) hashMap.get(animation);
        if (insetsAnimationState == null) {
            insetsAnimationState = new InsetsAnimationState(0, null, 0L);
            insetsAnimationState.impl = new AnimationWrapper(animation);
            hashMap.put(animation, insetsAnimationState);
        }
        return insetsAnimationState;
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onEnd(WindowInsetsAnimation animation) {
        this.insetsListener.onAnimationEnd(wrapAnimation(animation));
        this.runningAnimations.remove(animation);
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onPrepare(WindowInsetsAnimation animation) {
        wrapAnimation(animation);
        this.insetsListener.onAnimationPrepare();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        ArrayList arrayList = this.listener;
        if (arrayList == null) {
            this.listener = new ArrayList(runningAnimations.size());
            this.animationList = Collections.unmodifiableList(this.listener);
        } else {
            arrayList.clear();
        }
        // Walks from the last running animation to the first, so the list holds wrappers in
        // reverse order.
        for (int size = runningAnimations.size() - 1; -1 < size; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) runningAnimations.get(size);
            InsetsAnimationState insetsAnimationState = wrapAnimation(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            insetsAnimationState.impl.setFraction(fraction);
            this.listener.add(insetsAnimationState);
        }
        return this.insetsListener.onAnimationProgress(WindowInsetsCompat.toWindowInsetsCompat(null, insets), this.animationList).toWindowInsets();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState insetsAnimationState = wrapAnimation(animation);
        InsetsBounds insetsBounds = new InsetsBounds(bounds);
        // The listener may return adjusted bounds, whose lower and upper insets are converted back
        // into a platform Bounds.
        InsetsBounds adjustedBounds = this.insetsListener.onAnimationStart(insetsAnimationState, insetsBounds);
        adjustedBounds.getClass();
        BoundsApi.verify();
        return BoundsApi.createBounds(((InsetsValue) adjustedBounds.lowerBound).toPlatformInsets(), ((InsetsValue) adjustedBounds.upperBound).toPlatformInsets());
    }
}
