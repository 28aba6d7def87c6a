package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

/** Steps the compiled screens share. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Ends the current node, then adds a spacer of the given height. */
    public static void endNodeWithSpacer(Composer composer, Modifier modifier, float height) {
        composer.endNode();
        SpacerKt.Spacer(ComposeApi.height(modifier, height), composer, 0);
    }

    /** A string resource read in its own replace group, which it then closes. */
    public static String stringInGroup(Composer composer, int key, int id) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** Joins two strings, then closes the replace group the caller opened. */
    public static String concatInGroup(String first, String second, Composer composer) {
        String joined = first + second;
        composer.endReplaceGroup();
        return joined;
    }

    /** updateChangedFlags, which is internal to Kotlin callers (the restart lambdas written in Kotlin). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
