package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Restarts QueryLogComposables.QueryLogScreen with the arguments it resolved. */
public final class ScreenRecomposeCallback implements Function2 {
    public final Modifier modifier;
    public final QueryLogViewModel viewModel;
    public final WhitelistRepository whitelist;
    public final FilterListRepository filterList;
    public final int changed;
    public final int kind;

    public ScreenRecomposeCallback(Modifier modifier, QueryLogViewModel viewModel, WhitelistRepository whitelist, FilterListRepository filterList,
            int changed, int kind) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.whitelist = whitelist;
        this.filterList = filterList;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        QueryLogComposables.QueryLogScreen(modifier, viewModel, whitelist, filterList, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
