package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Manager;

public final class ManagerDeleteAdapter extends h1.i_2 {
    public ManagerDeleteAdapter(h1.r_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `managers` WHERE `id` = ?";
    }

    @Override
    public final void d(n1.f statement, Object entity) {
        // Only id is bound. The other Manager fields play no part in the match.
        statement.S(1, ((Manager) entity).getId());
    }
}
