/*
 * Displays expenses as cards, each with its name, formatted creation date and formatted amount.
 * Updates are diffed by DiffListAdapter using ExpenseDiffCallback: rows are matched by id and
 * redrawn when the objects differ. A long press on a card sends an ExpenseLongClick event through
 * ExpenseLongClickListener to the callback given to the constructor. A plain click goes to a
 * MenuClickListener with type 1 and the expense.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.base.ui.DiffListAdapter;
import app.ui.binding.ExpenseItemBinding;
import app.util.DateFormatter;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Expense;
import com.google.android.material.card.MaterialCardView;

import events.ExpenseClickEvent;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpenseAdapter extends DiffListAdapter<Expense, ExpenseAdapter.ExpenseViewHolder> {
    /**
     * Receives ExpenseClickEvent values. ExpenseLongClickListener reads this field through its
     * owner reference each time a card is long-pressed.
     */
    public final Function1<ExpenseClickEvent, Unit> onExpenseLongClick;

    public final class ExpenseViewHolder extends BaseListAdapter.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final ExpenseItemBinding binding;

        /**
         * Checks tv_date, tv_name and tv_price in that order. i tracks the current id, so the
         * NullPointerException names the first view the layout is missing.
         */
        public ExpenseViewHolder(View view) {
            super(view);
            int i = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
            if (tvDate != null) {
                i = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    i = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (tvPrice != null) {
                        this.binding = new ExpenseItemBinding((MaterialCardView) view, tvDate, tvName, tvPrice);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void bind(Object o) {
            Expense expense = (Expense) o;
            ExpenseItemBinding itemBinding = this.binding;
            ExpenseAdapter expenseAdapter = ExpenseAdapter.this;
            itemBinding.tvName.setText(expense.getName());
            TextView tvDate = itemBinding.tvDate;
            Date creationDate = expense.getCreationDate();
            // The date and the amount go through the same DateFormatter helpers that OrderAdapter
            // uses, so expense and order rows show dates and prices alike.
            String formattedDate = DateFormatter.dateFormat.format(creationDate);
            tvDate.setText(formattedDate);
            itemBinding.tvPrice.setText(DateFormatter.formatPrice(Integer.valueOf(expense.getAmount())));
            // Both listeners are rebuilt on every bind, so a recycled card always reports the
            // expense it currently shows, not the one it showed before.
            itemView.setOnClickListener(new MenuClickListener(expenseAdapter, 1, expense));
            itemView.setOnLongClickListener(new ExpenseLongClickListener(expenseAdapter, expense));
        }
    }

    public ExpenseAdapter(Function1<? super ExpenseClickEvent, Unit> callback) {
        // The shared stateless ExpenseDiffCallback instance is handed to the base adapter to
        // compare old and new expense lists.
        super(ExpenseDiffCallback.INSTANCE);
        this.onExpenseLongClick = (Function1<ExpenseClickEvent, Unit>) callback;
    }

    @Override
    public final ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense, parent, false);
        return new ExpenseViewHolder(view);
    }
}
