/*
 * Holds two render modes of BlockedQueryLambda, picked by the mode field that each constructor
 * sets. The constructors store their arguments in the shared fields target, callback, extra,
 * handler and action, and what each field holds depends on the mode. invoke receives the Composer
 * and the changed flags. Mode 0 draws a DNS protocol settings item, and every other mode emits a
 * top-start box layout node whose modifier carries a remembered navigation callback, with two
 * pieces of content inside it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The other two modes of BlockedQueryLambda (the protocol item restart and the keyed box), kept
 * out of the build until their hosts (SettingsScreen.protocolItem, the dialog shell) exist.
 */
final class BlockedQueryLambdaModes {
    /**
     * Mode 2 constructor: the modifier goes to target, the navigation state to callback, the
     * holder to extra and the content to handler; the default branch of invoke casts them back in
     * this same order.
     */
    public BlockedQueryLambda(Modifier layoutModifier, MutableState navigationHandler, ModifierHolder constrainValue, ActionContent triple, Function0 action) {
        this.mode = 2;
        this.target = layoutModifier;
        this.callback = navigationHandler;
        this.extra = constrainValue;
        this.handler = triple;
        this.action = action;
    }

    /**
     * p1 is the Composer and p2 the changed-flags Integer; any mode other than 0 takes the box
     * branch, and both branches return unit.
     */
    Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                DnsProtocol dnsProtocol = (DnsProtocol) target;
                String title = (String) callback;
                String subtitle = (String) extra;
                Function3 threeArgFunction = (Function3) handler;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The flags handed to protocolItem come from Updater.updateFlags applied to a
                // fixed value, not from p2.
                int flags = Updater.updateFlags(3073);
                SettingsScreen.protocolItem(dnsProtocol, title, subtitle, this.action, threeArgFunction, composer, flags);
                return unit;
            }
            default: {
                Modifier modifier = (Modifier) target;
                MutableState navController = (MutableState) callback;
                ModifierHolder key = (ModifierHolder) extra;
                ActionContent title = (ActionContent) handler;
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                // Compose reports unchanged inputs as 2 in the two low bits, so with p2 = 2 the
                // first argument is false and the node is skipped through skipToGroupEnd unless
                // the composer still requires execution.
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // On first composition the slot holds the empty marker, so a kind-6
                    // NavigationCallback over the navigation state is created and stored; later
                    // recompositions reuse that same instance.
                    Object remembered = composer3.rememberedValue();
                    if (remembered == empty) {
                        remembered = new NavigationCallback(navController, 6);
                        composer3.updateRememberedValue(remembered);
                    }
                    Modifier withCallback = ModifierExtensions.withCallback(modifier, (Function1) remembered);
                    // Top-start alignment with propagateMinConstraints set to true.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, withCallback);
                    // Reuses the existing node unless the composer is inserting, then sets the
                    // measure policy, locals, key hash and modifier before any children are
                    // emitted.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer3.useNode();
                    }
                    ComposeApi.set(composer3, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeApi.set(composer3, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Integer keyHashValue = keyHash;
                    ComposeApi.set(composer3, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Nodes.syncKeyHash(composer3);
                    ComposeApi.set(composer3, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The holder is rendered first, then the content with the stored action, both
                    // inside the node that endNode closes.
                    key.render(composer3, 0);
                    title.render(this.action, composer3, 6);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }


    /**
     * Mode 0 constructor: the click action goes to action and the three-argument content to
     * handler, which reverses the order in which they are passed.
     */
    public BlockedQueryLambda(DnsProtocol dnsProtocol, String title, String subtitle, Function0 clickAction, Function3 threeArgFunction, int flags) {
        this.mode = 0;
        this.target = dnsProtocol;
        this.callback = title;
        this.extra = subtitle;
        this.action = clickAction;
        this.handler = threeArgFunction;
    }
}
