package unnamed;

import org.koin.compose.KoinApplicationKt;

/** The Koin scope of the composition. */
public final class f01 {
    private f01() {
    }

    public static x22 a(zk0 composer) {
        return new x22(KoinApplicationKt.currentKoinScope(composer.c, 0));
    }
}
