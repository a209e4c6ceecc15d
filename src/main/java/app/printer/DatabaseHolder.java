package app.printer;

import db.d_2;
import db.g_2;

/**
 * Built once when the class loads; its capacity is read from g_2.a_2.b.
 */
public final class DatabaseHolder {
    public static final d_2 cache;

    static {
        g_2.j_2.getClass();
        int capacity = g_2.a_2.b;
        cache = new d_2<>(capacity);
    }
}
