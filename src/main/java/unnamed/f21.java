package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

/** Node updates and the lazy column, as compiled Compose Java calls them. */
public final class f21 {
    private f21() {
    }

    /** Updater.set: applies the value to the node when it is new or changed. */
    public static void D(zf setter, zk0 composer, Object value) {
        ComposeApi.set(composer.c, value instanceof Wrapped ? ((Wrapped) value).getReal() : value, setter.v);
    }

    /** The deactivated-node check of newer layouts; this Compose has none. */
    public static void A(zk0 composer) {
    }

    /** LazyColumn, its arguments in the compiled order. */
    public static void a(int changed, int defaults, mc1 modifier, ff verticalArrangement, LazyListState state, PaddingValues contentPadding,
            Function1 content, zk0 composer, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, OverscrollEffect overscrollEffect,
            boolean reverseLayout) {
        LazyDslKt.LazyColumn(modifier == null ? null : modifier.v, state, contentPadding, reverseLayout,
                verticalArrangement == null ? null : (Arrangement.Vertical) verticalArrangement.v, horizontalAlignment, flingBehavior, true,
                overscrollEffect, (Function1) content, composer.c, changed, defaults);
    }
}
