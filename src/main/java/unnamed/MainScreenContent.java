/*
 * Composable content for the main activity, in two forms selected by kind. Any kind other than 0
 * reads the theme style preference as state and renders the app theme around a nested instance of
 * kind 0. Kind 0 in turn places the root content inside a themed surface. Both forms first ask the
 * composer whether to execute, and skip their group otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.torberen.blockadstv.MainActivity;

import kotlin.Unit;

public final class MainScreenContent implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        Composer composer = (Composer) obj;
        // The second argument is the change-flags int that Compose passes to every composable
        // lambda.
        int iIntValue = (Integer) obj2;
        switch (i) {
            case 0:
                // The low two bits of the int argument go to shouldExecute; when it returns false,
                // skipToGroupEnd() runs and nothing else is emitted.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // The fixed key 1575874959 keeps the remembered lambda's identity the same
                    // across recompositions of this group.
                    Function3 content = ComposableLambdaKt.rememberComposableLambda(1575874959, true, new ComposeLambda(3, mainActivity), composer, 0);
                    // A full-screen surface in the theme's colors hosts the root content.
                    ThemeKt.rootSurface(content, composer, 6);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            default:
                // Same skip check as kind 0.
                if (!composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The theme style comes from a flow collected as state, with "dark" used until a
                // value arrives. Later values trigger recomposition with the new style. The inner
                // content is a kind-0 instance for the same activity.
                AppTheme.render((String) SnapshotStateKt.collectAsState(((AppPreferences) mainActivity.preferences.getValue()).themeStyle, "dark", null, composer, 0, 2).getValue(),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1834505526, true, new MainScreenContent(mainActivity, 0), composer, 0), composer, 48);
                return unit;
        }
    }
}
