package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource */
public final class ja2 {
    private ja2() {
    }

    public static String L(int id, zk0 composer) {
        return StringResources_androidKt.stringResource(id, composer.c, 0);
    }
}
