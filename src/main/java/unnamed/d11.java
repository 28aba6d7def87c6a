package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource */
public final class d11 {
    private d11() {
    }

    public static zl1 w(int id, zk0 composer, int changed) {
        return new zl1(PainterResources_androidKt.painterResource(id, composer.c, 0));
    }
}
