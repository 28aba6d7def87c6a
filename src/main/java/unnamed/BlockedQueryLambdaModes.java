package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The other two modes of BlockedQueryLambda (the protocol item restart and the keyed box), kept
 * out of the build until their hosts (SettingsScreen.protocolItem, the dialog shell) exist.
 */
final class BlockedQueryLambdaModes {
    /**
     * Mode 2: target is the modifier, callback the navigation handler, extra the content drawn
     * first, handler the content that receives action.
     */
    public BlockedQueryLambda(LayoutState layoutModifier, NavigationHandler navigationHandler, ModifierHolder constrainValue, ActionContent triple, Function0 action) {
        this.mode = 2;
        this.target = layoutModifier;
        this.callback = navigationHandler;
        this.extra = constrainValue;
        this.handler = triple;
        this.action = action;
    }

    Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                DnsProtocol dnsProtocol = (DnsProtocol) target;
                String title = (String) callback;
                String subtitle = (String) extra;
                Function3 threeArgFunction = (Function3) handler;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int flags = Updater.updateFlags(3073);
                SettingsScreen.protocolItem(dnsProtocol, title, subtitle, this.action, threeArgFunction, composer, flags);
                return unit;
            }
            default: {
                LayoutState modifier = (LayoutState) target;
                NavigationHandler navController = (NavigationHandler) callback;
                ModifierHolder key = (ModifierHolder) extra;
                ActionContent title = (ActionContent) handler;
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The callback is created only on first composition. Later calls reuse it
                    // without comparing navController.
                    Object remembered = composer3.rememberedValue();
                    if (remembered == empty) {
                        remembered = new NavigationCallback(navController, 6);
                        composer3.updateRememberedValue(remembered);
                    }
                    LayoutState withCallback = ModifierExtensions.withCallback(modifier, (Function1) remembered);
                    BoxPolicy boxPolicy = TextFormatter.boxPolicy(UiConstants.topStart, true);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    LocalsMap locals = composer3.currentLocals();
                    LayoutState materialized = Modifiers.materialize(composer3, withCallback);
                    UiNode.COMPANION.getClass();
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode();
                    } else {
                        composer3.useNode();
                    }
                    Nodes.set(UiConstants.setMeasurePolicy, composer3, boxPolicy);
                    Nodes.set(UiConstants.setLocals, composer3, locals);
                    // Unlike the other branches, the key hash is set directly and then synced
                    // through Nodes.syncKeyHash instead of KeyHashes.apply.
                    Integer keyHashValue = keyHash;
                    Nodes.set(UiConstants.setCompositeKeyHash, composer3, keyHashValue);
                    Nodes.syncKeyHash(composer3);
                    Nodes.set(UiConstants.setModifier, composer3, materialized);
                    // The content in extra is drawn first, then the content in handler, which gets
                    // this.action; both sit inside the box.
                    key.render(composer3, 0);
                    title.render(this.action, composer3, 6);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }


    /**
     * Mode 0: target is the protocol, callback the title, extra the subtitle and handler the
     * trailing function.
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
