/*
 * Composable body for MainActivity's content: given a Composer and its changed mask, it remembers
 * two ActivityCallback instances bound to the activity and passes them to RootScreen.render, or
 * skips the group when the composer allows it. The switch has only a default branch, so every kind
 * runs this body.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import app.torberen.blockadstv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function3 {
    public final int kind;
    public final Object captured;

    public ComposeLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Composer's Empty marks a slot never written; each remembered value below is built then,
        // or when its keys change.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            default: {
                MainActivity activity = (MainActivity) this.captured;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // shouldExecute uses the low bits of the changed mask to decide whether this body
                // must run; when it may be skipped, skipToGroupEnd keeps the output of the earlier
                // composition.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    boolean activityChanged = composer.changedInstance(activity);
                    // Each rememberedValue call reads the next slot of the group, so the two
                    // blocks must keep this order; a new activity instance rebuilds both
                    // callbacks, kind 0 first and then kind 1.
                    Object remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new ActivityCallback(activity, 0);
                        composer.updateRememberedValue(remembered);
                    }

                    Function0 firstCallback = (Function0) remembered;
                    boolean activityChangedAgain = composer.changedInstance(activity);
                    Object rememberedSecond = composer.rememberedValue();
                    if (activityChangedAgain || rememberedSecond == empty) {
                        rememberedSecond = new ActivityCallback(activity, 1);
                        composer.updateRememberedValue(rememberedSecond);
                    }

                    RootScreen.render(firstCallback, (Function0) rememberedSecond, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
