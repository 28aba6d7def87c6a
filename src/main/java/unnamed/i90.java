package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable as a painter. */
public final class i90 {
    private i90() {
    }

    public static zl1 b(Drawable drawable, zk0 composer) {
        return new zl1(ComposeApi.drawablePainter(drawable, composer.c, 0));
    }
}
