/*
 * Shows order-type options in a RecyclerView list. Each row is inflated from item_order_type and
 * its views are found by id when the holder is built; bind then paints the row with the type's
 * icon and name. A selected item gets a brand-primary card with a white icon and white text, and
 * any other item gets the reverse, so a row's look depends only on its item's isSelected flag.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import com.cyvelin.cashier.R;
import com.google.android.material.card.MaterialCardView;
import com.cyvelin.cashier.databinding.ItemOrderTypeBinding;
import app.model.OrderTypeItem;
import app.view.ViewUtils;

public final class OrderTypeAdapter
  extends BaseListAdapter<OrderTypeItem, OrderTypeAdapter.OrderTypeViewHolder> {
  public int selectedPosition = -1;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type gets the same layout, because viewType is not read.
    return new OrderTypeAdapter.OrderTypeViewHolder(ViewUtils.inflate(parent, R.layout.item_order_type));
  }

  public OrderTypeAdapter() {
  }

  public final class OrderTypeViewHolder
  extends BaseListAdapter.ItemViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public static final int $stable = 0;
    /**
     * Built once in the constructor and reused for every item this holder is rebound to.
     */
    public final ItemOrderTypeBinding binding;

    @Override
    public final void bind(Object o) {
      OrderTypeItem data = (OrderTypeItem) o;
      ItemOrderTypeBinding binding = this.binding;
      OrderTypeAdapter adapter = OrderTypeAdapter.this;
      TextView tv;
      ColorStateList textColor;
      // Both branches set the card tint, the icon tint and the text colour, so a recycled row
      // never keeps colours from the item it showed before.
      if (data.isSelected) {
        View rootView = binding.rootView;
        rootView.setBackgroundTintList(ContextCompat.getColorStateList(rootView.getContext(), R.color.brand_primary));
        this.binding.img.setImageTintList(ContextCompat.getColorStateList(binding.rootView.getContext(), R.color.white));
        tv = this.binding.tv;
        textColor = ContextCompat.getColorStateList(binding.rootView.getContext(), R.color.white);
      } else {
        View rootView = binding.rootView;
        rootView.setBackgroundTintList(ContextCompat.getColorStateList(rootView.getContext(), R.color.white));
        this.binding.img.setImageTintList(ContextCompat.getColorStateList(binding.rootView.getContext(), R.color.brand_primary));
        tv = this.binding.tv;
        textColor = ContextCompat.getColorStateList(binding.rootView.getContext(), R.color.brand_primary);
      }
      tv.setTextColor(textColor);

      // orderType supplies a drawable resource and a string resource id, and the name is resolved
      // through the view's context on each bind.
      this.binding.img.setImageResource(data.orderType.getRes());
      TextView typeView = this.binding.tv;
      typeView.setText(typeView.getContext().getString(data.orderType.getTypeName()));
      // setOnClickListener replaces any earlier listener, so a rebound holder reacts only with the
      // listener built for its current item.
      binding.rootView.setOnClickListener(new MenuClickListener(adapter, 2, this));
    }

    public OrderTypeViewHolder(View itemView) {
      super(itemView);
      // Looks up the item's views by id and fails with the missing view's name
      int id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img);
      if (img != null) {
        id = R.id.tv;
        TextView tv = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv);
        if (tv != null) {
          this.binding = new ItemOrderTypeBinding((MaterialCardView) itemView, img, tv);
          return;
        }
      }
      // id holds the last view that was looked up, so the message names img if that view was
      // absent and tv otherwise.
      String resourceName = itemView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }
}
