package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.ListItemBinding;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Roles;
import com.google.android.material.card.MaterialCardView;

/**
 * One selectable role card of the manager editor's roles grid (icon over title). The roles grid
 * sets role, selected and the card colours; a click on the card toggles selected
 * (MenuClickListener kind 3). The editor reads the selected roles back from the grid.
 */
public final class ToggleRowView extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;

    public Roles role;

    public boolean selected;

    public ListItemBinding binding;

    public ToggleRowView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.item_role, this, false);
        addView(root);
        int id = R.id.iv_icon;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.ll_container;
            LinearLayout container = ViewBindings.findChildViewById(root, id);
            if (container != null) {
                id = R.id.tv_name;
                TextView name = ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    // Variant 1: the card is the root.
                    binding = new ListItemBinding((MaterialCardView) root, icon, container, name, 1);
                    return;
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final Roles getRole() {
        return role;
    }
}
