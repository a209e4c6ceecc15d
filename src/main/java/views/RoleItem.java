package views;

import android.content.Context;

import com.cyvelin.cashier.model.local.enums.Roles;

/**
 * One permission cell of the manager edit screen: the role it stands for and whether the manager
 * has it (toggled by MenuClickListener case 3).
 */
public final class RoleItem extends ListItemView {
    public static final int DEFAULT_FLAGS = 0;

    public Roles role;
    public boolean selected;

    public RoleItem(Context context) {
        super(context);
    }

    public final Roles getRole() {
        return role;
    }
}
