/*
 * Gathers several kinds of ComposeLambda, each dispatched on kind over the single captured object,
 * with the meaning of the three arguments changing per kind. Some kinds run a one-shot callback:
 * forwarding an error, disposing, releasing a job, or feeding a new size to a scroll animator.
 * Kind 1 applies a text selection change and returns whether it took effect. Kind 6 and the
 * default kind each build a modifier inside their own composer group, remembering the objects they
 * need across recompositions.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Out of the build (README): the library-internal kinds that R8 merged into ComposeLambda
// (coroutine cancel handlers, text-field selection, scroll and ripple internals). The app's own
// kind, the root content, stays in ComposeLambda.
final class ComposeLambdaLibraryKinds {
    /**
     * Kind 4: invoke later clears the captured job's owner and releases it.
     */
    public ComposeLambda(CancellableJob captured, Marker marker) {
        kind = 4;
        this.captured = captured;
    }

    /**
     * empty is the marker a slot holds before anything is remembered in it; kind 1 reads all three
     * arguments, while the composer kinds take the Composer from second.
     */
    public final Object invoke(Object first, Object second, Object third) {
        EmptyMarker empty = Remember.EMPTY;
        switch (kind) {
            case 0: {
                Handler handler = (Handler) this.captured;
                Throwable error = (Throwable) first;
                handler.invoke(error);
                return Unit.INSTANCE;
            } case 1: {
                SelectionState selectionState = (SelectionState) this.captured;
                int start = (Integer) first;
                int end = (Integer) second;
                boolean suppress = (Boolean) third;
                boolean changed = true;
                // The start and end are tracked only when the change is not suppressed.
                if (!suppress) {
                    selectionState.selectionTracker.track(start);
                }
                if (!suppress) {
                    selectionState.selectionTracker.track(end);
                }

                if (selectionState.enabled) {
                    // the current selection is packed as start in the high and end in the low 32 bits
                    long selection = selectionState.text.selection;
                    // Example: with start 3 in the high half and end 7 in the low half, the
                    // selection is (3L << 32) | 7; a request for 3 and 7 matches it, so nothing
                    // changes and the result is false.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        SelectionMode mode = SelectionMode.None;
                        // Both ends must lie between 0 and the text length; with a length of 5,
                        // the range 2 to 6 fails, so the toolbar is hidden, the mode is reset and
                        // the result is false.
                        if (min >= 0 && Math.max(start, end) <= selectionState.text.annotated.text.length()) {
                            // A non-empty, unsuppressed range enters selecting; otherwise the
                            // toolbar is hidden and the mode is reset to None before the packed
                            // range is reported.
                            if (!suppress && start != end) {
                                selectionState.editState.setSelecting(true);
                            } else {
                                EditState editState = selectionState.editState;
                                editState.setShowing(false);
                                editState.setMode(mode);
                            }

                            selectionState.controller.onValueChange.invoke(new SelectionUpdate(selectionState.text.annotated, TextRanges.pack(start, end), null));
                        } else {
                            EditState editState = selectionState.editState;
                            editState.setShowing(false);
                            editState.setMode(mode);
                            changed = false;
                        }
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 2: {
                Scroller scroller = (Scroller) this.captured;
                Measurement size2 = (Measurement) second;
                long newSize = size2.value;
                // Hands the new size and the fixed dispatcher constant to the scroller's animator.
                scroller.animator.update(newSize, KindDispatcher.TWENTY_SEVEN);
                return Unit.INSTANCE;
            }
            case 4: {
                CancellableJob job = (CancellableJob) this.captured;

                // The owner is cleared before release, so the job no longer points to an owner
                // while it releases.
                CancellableJob.OWNER.set(job, null);
                job.release(null);
                return Unit.INSTANCE;
            } case 5: {
                Disposable disposable = (Disposable) this.captured;

                disposable.dispose();
                return Unit.INSTANCE;
            } case 6: {
                ViewState viewState = (ViewState) this.captured;
                Composer composer = (Composer) second;
                composer.startGroup(-102778667);
                // Each rememberedValue call reads the next slot, so the order of the remember
                // steps has to stay the same on every composition or values land in the wrong
                // slots.
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == empty) {
                    rememberedScope = ComposeEffects.createScope(composer);
                    composer.updateValue(rememberedScope);
                }

                TunnelScope scope = (TunnelScope) rememberedScope;

                Object rememberedFocus = composer.rememberedValue();
                if (rememberedFocus == empty) {
                    rememberedFocus = SettingsSection.remember(null);
                    composer.updateValue(rememberedFocus);
                }

                NavigationHandler focusedDelegate = (NavigationHandler) rememberedFocus;

                NavigationHandler currentState = SettingsSection.bind(viewState, composer);
                boolean keyChanged = composer.changed(null);
                Object rememberedEffect = composer.rememberedValue();
                // The effect action is rebuilt when the key reports a change or the slot is still
                // empty.
                if (keyChanged || rememberedEffect == empty) {
                    rememberedEffect = new KindedAction(focusedDelegate, 16);
                    composer.updateValue(rememberedEffect);
                }
                ComposeEffects.launchedEffect(null, (Function0) rememberedEffect, composer);

                // Non-short-circuit | makes all three changed calls run, so each one records its
                // slot on every composition.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(null) | composer.changed(currentState);
                Object rememberedHandler = composer.rememberedValue();
                if (inputsChanged || rememberedHandler == empty) {
                    rememberedHandler = new PointerHandler(scope, focusedDelegate, currentState);
                    composer.updateValue(rememberedHandler);
                }
                PointerInputEventHandler scrollHandler = (PointerInputEventHandler) rememberedHandler;

                // The resulting pointer-input modifier is returned once the group opened at the
                // top of this kind is closed.
                final LayoutState mod = PointerInput.create(Modifiers.INSTANCE, null, scrollHandler);
                composer.endGroup(false);
                return mod;
            }
            default: {
                EditState rippleColor = (EditState) this.captured;
                LayoutState modifier = (LayoutState) first;
                Composer composer = (Composer) second;
                composer.startGroup(1980580247);

                // Reads the current float sink from the composition local, so a new provider value
                // shows up as a change below.
                FloatSink rippleAnimation = (FloatSink) composer.consume(LocalFloatSink.key);
                Object rememberedOffset = composer.rememberedValue();
                if (rememberedOffset == empty) {
                    rememberedOffset = SettingsSection.remember(new PointOffset(0L));
                    composer.updateValue(rememberedOffset);
                }

                NavigationHandler pressOffsetDelegate = (NavigationHandler) rememberedOffset;
                boolean colorChanged = composer.changedInstance(rippleColor);
                Object rememberedCallback = composer.rememberedValue();
                // The color callback is recreated only when the captured edit state instance
                // changes.
                if (colorChanged || rememberedCallback == empty) {
                    rememberedCallback = new ConfiguredLambda(27, rippleColor, pressOffsetDelegate);
                    composer.updateValue(rememberedCallback);
                }

                Function0 rippleBgColorDelegate = (Function0) rememberedCallback;
                boolean animationChanged = composer.changed(rippleAnimation);
                Object rememberedAction = composer.rememberedValue();
                if (animationChanged || rememberedAction == empty) {
                    rememberedAction = new Initializer(rippleAnimation, pressOffsetDelegate, 0);
                    composer.updateValue(rememberedAction);
                }

                Function0 offset = (Function0) rememberedAction;
                // Chains a click gesture onto the incoming modifier, built from the color callback
                // and the offset action, both sharing the remembered press offset.
                LayoutState mod = ModifierChains.then(modifier, new ClickGesture(rippleBgColorDelegate, offset));
                composer.endGroup(false);

                return mod;
            }}
    }
}
