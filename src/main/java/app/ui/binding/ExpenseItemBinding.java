package app.ui.binding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@code layout/item_expense.xml}, an expense row: date, title and amount. Built by its adapter's view holder after it
 * has found every view.
 */
public final class ExpenseItemBinding implements ViewBinding {
    public final MaterialCardView root;

    public final TextView tvDate;

    public final TextView tvName;

    public final TextView tvPrice;

    public ExpenseItemBinding(MaterialCardView root, TextView tvDate, TextView tvName, TextView tvPrice) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
