/*
 * Fills the manager edit screen's roles grid once the parent layout has a measured width, adding
 * one square RoleItem card per Roles value. Each card is sized from the parent width and the
 * column-count resource. It is marked selected when the navigation argument's manager holds that
 * role's permission, then styled and given a click listener through its binding.
 */
package manageredit;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.enums.Roles;
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;
import com.google.android.material.card.MaterialCardView;

import com.cyvelin.cashier.databinding.FragmentEditManagerBinding;

import app.adapter.MenuClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.view.ViewUtils;

import views.RoleItem;

public final class RolesGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ManagerEditFragment fragment;

    public RolesGridLayoutListener(ManagerEditFragment managerEditFragment) {
        this.fragment = managerEditFragment;
    }

    @Override
    public final void onGlobalLayout() {
        ((FragmentEditManagerBinding) this.fragment.binding)
                .llParent.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        // The listener removes itself first, so the grid is built only once and later layouts add
        // no duplicate cards. The width is read here because a view reports zero width before
        // layout.
        int width = ((FragmentEditManagerBinding) this.fragment.binding)
                .llParent.getWidth();
        int roleColumn = this.fragment
                .getResources()
                .getInteger(R.integer.roles_grid_column);

        ((FragmentEditManagerBinding) this.fragment.binding).gridRoles.setColumnCount(roleColumn);
        final Roles[] roles = Roles.values();
        var editFragment = this.fragment;
        // Counts cards from 1 after the increment, so i % roleColumn == 0 marks the last card in
        // each row.
        int i = 0;
        for (Roles role : roles) {
            i++;

            ViewGroup rolesViewGroup = ((FragmentEditManagerBinding) editFragment.binding).gridRoles;

            final var roleItem = new RoleItem(editFragment.requireContext());
            // Cards are square, with a side of width / columns minus 24dp. For example, a 1080px
            // parent, 3 columns and 24dp at 2x density (48px) give 360 - 48 = 312px.
            final var linearLayoutParams = new LinearLayout.LayoutParams(
                    (width / roleColumn) - ViewUtils.dpToPx(roleItem, 24),
                    (width / roleColumn) - ViewUtils.dpToPx(roleItem, 24)
            );
            linearLayoutParams.setMarginStart(ViewUtils.dpToPx(roleItem, 16));
            // Every card gets a 16dp start margin. Only the last card in each row also gets a 16dp
            // end margin, so the row is padded on both sides.
            linearLayoutParams.setMarginEnd((i % roleColumn == 0) ? ViewUtils.dpToPx(roleItem, 16) : 0);
            linearLayoutParams.bottomMargin = ViewUtils.dpToPx(roleItem, 16);
            roleItem.setElevation(0f);
            roleItem.setLayoutParams(linearLayoutParams);

            final var manager = ((ManagerEditFragmentArgs) editFragment.args.getValue()).manager;
            // With no manager argument, every role starts unselected.
            final var hasPermission = manager != null && manager.hasPermission(role.name());


            Intrinsics.checkNotNullParameter(role, "role");
            roleItem.role = role;
            roleItem.selected = hasPermission;
            var binding = roleItem.binding;
            // When the item has a binding, its icon, title, tint and background follow the
            // selected state: white on the brand colour when selected, black on white otherwise.
            if (binding != null) {
                ((ImageView) binding.image).setImageResource(role.getIcon());
                binding.name.setText(roleItem.getContext().getString(role.getTitle()));
                ((ImageView) binding.image).setImageTintList(androidx.core.content.ContextCompat.getColorStateList(
                        roleItem.getContext(),
                        roleItem.selected ? R.color.white : R.color.black));
                ((LinearLayout) binding.layoutContent).setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                        roleItem.getContext(), roleItem.selected ? R.color.brand_primary : R.color.white));
                binding.name.setTextColor(androidx.core.content.ContextCompat.getColorStateList(
                        roleItem.getContext(), roleItem.selected ? R.color.white : R.color.black));
                ((MaterialCardView) binding.getRoot()).setOnClickListener(new MenuClickListener(
                        roleItem, 3, binding));
            }


            // Cards are added in Roles declaration order, which fixes each card's grid position.
            rolesViewGroup.addView(roleItem);
        }
    }
}
