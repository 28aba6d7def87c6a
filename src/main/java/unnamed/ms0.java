package unnamed;

/** Icon */
public final class ms0 {
    private ms0() {
    }

    public static void a(ss0 vector, String description, mc1 modifier, long tint, zk0 composer, int changed) {
        ComposeApi.icon(vector.v, description, modifier.v, tint, composer.c, 0);
    }

    public static void b(zl1 painter, String description, mc1 modifier, long tint, zk0 composer, int changed) {
        ComposeApi.icon(painter.v, description, modifier.v, tint, composer.c, 0);
    }
}
