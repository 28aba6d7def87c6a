/*
 * Callback taking a Composer and an Integer that re-invokes one of five composable functions with
 * the Modifier and ModifierHolder it captured. The constructor fixes selector, both arguments and
 * a changed mask. invoke casts the first argument to Composer and only checks that the second is
 * an Integer. It then passes the captured mask, with its low bit set, through
 * RecomposeScopeImplKt.updateChangedFlags. Every path returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int selector;
    public final Modifier state;
    public final ModifierHolder modifier;
    public final int changed;

    public ContentLambda(Modifier layoutState, ModifierHolder modifierHolder, int changed, int selector) {
        this.selector = selector;
        this.state = layoutState;
        this.modifier = modifierHolder;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        ModifierHolder modifierHolder = this.modifier;
        Modifier layoutState = this.state;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Selectors 0 to 3 pick screenContent, screenLayout, section and mainPanel; any other
        // value, negatives included, reaches sidePanel. The incoming Integer is ignored, so a
        // captured changed of 4 is always sent on as 4 | 1 = 5.
        switch (selector) {
            case 0:
                RootLayout.screenContent(layoutState, modifierHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                RootLayout.screenLayout(layoutState, modifierHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 2:
                ScreenSections.section(layoutState, modifierHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 3:
                ScreenPanels.mainPanel(layoutState, modifierHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                ScreenPanels.sidePanel(layoutState, modifierHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
