/*
 * Lists tables as cards built in code. A table with a positive item sum is shown green with its
 * id, its formatted total and how long ago its oldest order was made. Any other table is shown
 * grey with only its id. On each bind the holder builds a TableClickHandler from the adapter and
 * the row's data and hands it to the card through a click listener.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Table;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import ui.product.TableCardView;
import app.tuples.TableWithItemSum;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public final class TableAdapter
  extends BaseListAdapter<TableWithItemSum, TableAdapter.TableViewHolder> {
  /**
   * Callback stored for table clicks; bind passes the adapter that holds it to TableClickHandler.
   */
  public final Function1<Table, Unit> onTableClick;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    TableCardView view = new TableCardView(context, 0);
    return new TableAdapter.TableViewHolder(view);
  }

  public TableAdapter(Function1<Table, Unit> onTableClick) {
    this.onTableClick = onTableClick;
  }

  public final class TableViewHolder
  extends BaseListAdapter.ItemViewHolder {
    public final TableCardView view;

    @Override
    public final void bind(Object o) {
      TableWithItemSum data = (TableWithItemSum) o;
      TableCardView cardView = this.view;
      TableClickHandler clickHandler = new TableClickHandler(TableAdapter.this, data);
      cardView.setTextAlignment(4);
      cardView.setLineSpacing(0.0F, 0.8F);
      // An itemSum of zero or less is treated as an empty table.
      if (data.itemSum > 0) {
        cardView.setBackgroundTintList(ContextCompat.getColorStateList(cardView.getContext(), R.color.brand_green));
        String titleText = String.valueOf(data.table.getId());
        SimpleDateFormat dateFormat = DateFormatter.dateFormat;
        String priceText = DateFormatter.formatPrice(data.itemSum);
        // Time passed since the oldest order of the table
        long oldestOrderTime = data.oldestOrderTime;
        // elapsed is negative if oldestOrderTime lies ahead of the clock; seconds is then below
        // 60, so the first branch is taken.
        long elapsed = System.currentTimeMillis() - oldestOrderTime;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long seconds = unit.toSeconds(elapsed);
        long minutes = unit.toMinutes(elapsed);
        long hours = unit.toHours(elapsed);
        long days = unit.toDays(elapsed);
        String agoText;
        // Each unit is a truncated conversion of the same span. For example, 150000 ms gives 150
        // seconds and 2 minutes and takes the minute branch, while 25 hours gives 1 day.
        if (seconds < 60L) {
          agoText = "1 \u062f\u0642\u064a\u0642\u0629";
        } else {
          StringBuilder builder;
          String unitText;
          if (minutes < 60L) {
            builder = new StringBuilder();
            builder.append(minutes);
            builder.append(' ');
            unitText = minutes == 1L ? "\u062f\u0642\u064a\u0642\u0629" : "\u062f\u0642\u0627\u0626\u0642";
          } else if (hours < 24L) {
            builder = new StringBuilder();
            builder.append(hours);
            builder.append(' ');
            unitText = hours == 1L ? "\u0633\u0627\u0639\u0629" : "\u0633\u0627\u0639\u0627\u062a";
          } else {
            // The day count is appended with no separator because this unit text starts with its
            // own space.
            builder = new StringBuilder();
            builder.append(days);
            unitText = " \u064a\u0648\u0645";
          }
          agoText = builder.append(unitText).toString();
        }
        // trimIndent drops the blank first and last lines and the shared indent, which leaves
        // title, price and time on three lines.
        String s = StringsKt.trimIndent("\n                " + titleText + "\n                " + priceText + "\n                " + agoText
                + "\n                ");
        SpannableString span = new SpannableString(s);
        // The spans skip the title and the newline after it. For table 12 they start at 3 and run
        // to the end, so price and time are grey and smaller while the id stays full size.
        int start = titleText.length() + 1;
        int end = s.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(cardView.getContext(), R.color.brand_grey)), start, end, 33);
        span.setSpan(new RelativeSizeSpan(0.6F), start, end, 33);
        cardView.setText(span);
        cardView.setTextColor(-16777216);
      } else {
        cardView.setBackgroundTintList(ContextCompat.getColorStateList(cardView.getContext(), R.color.brand_grey));
        cardView.setTextColor(-1);
        cardView.setText(String.valueOf(data.table.getId()));
      }

      cardView.setOnClickListener(new CategorySelectClickListener(clickHandler, 3, data));
    }

    public TableViewHolder(TableCardView view) {
      super(view);
      this.view = view;
    }
  }
}
