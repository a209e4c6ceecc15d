/*
 * Lists managers as cards, each showing the name and an admin marker. Click and long-click
 * listeners are rebuilt on each bind with the current manager. Long presses reach the
 * constructor's callback as ManagerLongClick events through ManagerLongClickListener. Plain clicks
 * go to a CategoryListClickListener with type 1.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.ui.binding.CardRowBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Manager;
import com.google.android.material.card.MaterialCardView;

import events.ManagerClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManagerAdapter extends BaseListAdapter<Manager, ManagerAdapter.ManagerViewHolder> {
    /**
     * Receives ManagerClickEvent values. ManagerLongClickListener reads it through its owner
     * reference on each long press.
     */
    public final Function1<ManagerClickEvent, Unit> onManagerLongClick;

    public final class ManagerViewHolder extends BaseListAdapter.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final CardRowBinding binding;

        /**
         * Checks iv_icon, tv_is_admin and tv_name in that order. i names the first missing id in
         * the thrown NullPointerException.
         */
        public ManagerViewHolder(View view) {
            super(view);
            int i = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                i = R.id.tv_is_admin;
                TextView tvIsAdmin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_is_admin);
                if (tvIsAdmin != null) {
                    i = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        this.binding = new CardRowBinding((MaterialCardView) view, ivIcon, tvIsAdmin, tvName);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void bind(Object o) {
            Manager manager = (Manager) o;
            CardRowBinding cardRowBinding = this.binding;
            // The listeners are created here rather than in the constructor, so a recycled card
            // always refers to the manager it currently shows.
            ManagerAdapter managerAdapter = ManagerAdapter.this;
            ((TextView) cardRowBinding.shapeImage).setText(manager.getName());
            // The admin marker is visible only for admins and gone otherwise, so it takes
            // no space in other rows.
            cardRowBinding.label.setVisibility(manager.isAdmin() ? View.VISIBLE : View.GONE);
            ((MaterialCardView) cardRowBinding.getRoot()).setOnClickListener(new CategoryListClickListener(managerAdapter, manager, 1));
            ((MaterialCardView) cardRowBinding.getRoot()).setOnLongClickListener(new ManagerLongClickListener(managerAdapter, manager));
        }
    }

    /**
     * Stores the callback through an unchecked cast from the wildcard parameter type.
     */
    public ManagerAdapter(Function1<? super ManagerClickEvent, Unit> callback) {
        this.onManagerLongClick = (Function1<ManagerClickEvent, Unit>) callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // All rows use item_manager; the view type argument is not read.
        return new ManagerViewHolder(ViewUtils.inflate(parent, R.layout.item_manager));
    }
}
