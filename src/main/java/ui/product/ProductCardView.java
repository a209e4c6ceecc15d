/*
 * Square product tile built in code: a vertical, clickable LinearLayout holding centered name and
 * price labels. bindProduct tints the ripple background with a color string taken from the product
 * and fills both labels. It then attaches click and long-click handlers of kind 0 that report to
 * the forwarder.
 */
package ui.product;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Product;

import app.adapter.ProductSelectForwarder;

public final class ProductCardView extends LinearLayout implements ProductView {
    public AppCompatTextView nameView;
    public AppCompatTextView priceView;

    public ProductCardView(Context context) {
        super(context, null, 0);
        // Width and height both come from one dimension resource, which keeps the tile square.
        int size = (int) getResources().getDimension(R.dimen.product_card_size);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // This ripple drawable is the base that bindProduct later tints for each product.
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ripple_16));
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setClickable(true);

        AppCompatTextView name = new AppCompatTextView(context, null);
        name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        nameView = name;

        AppCompatTextView price = new AppCompatTextView(context, null);
        price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        price.setTextColor(Color.BLACK);
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        priceView = price;

        // Name is added before price, so the name sits above the price in the vertical layout.
        addView(nameView);
        addView(priceView);
    }

    @Override
    public final void bindProduct(Product product, ProductSelectForwarder forwarder) {
        // The product's image field holds the card's background color
        setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.getImage() != null ? product.getImage()
                : "#A6B3E9")));

        nameView.setText(product.getName());
        priceView.setText(product.formattedPrice());

        // Each bind installs a new pair of listeners in place of the old ones, so a reused card
        // reports its latest product; kind 0 picks the product branch of both handlers.
        setOnClickListener(new ProductClickHandler(forwarder, product, 0));
        setOnLongClickListener(new ProductLongClickHandler(forwarder, 0, product));
    }
}
