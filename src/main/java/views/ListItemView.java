package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.ListItemBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Square card with an icon over a label inside a coloured box (a services menu entry, and the base
 * of a manager role cell). binding.layoutContent is the clickable box.
 */
public class ListItemView extends MaterialCardView {
    public static final int DEFAULT_COUNT = 0;

    public ListItemBinding binding;

    public ListItemView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_list_item, this, true);
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(root, id);
            if (layoutContent != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    this.binding = new ListItemBinding(this, image, layoutContent, name, 1);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
}
