package views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListItemBinding
import com.cyvelin.cashier.R
import com.google.android.material.card.MaterialCardView

/**
 * Square card with an icon over a label inside a coloured box (a services menu entry, and the base
 * of a manager role cell). binding.layoutContent is the clickable box.
 */
open class ListItemView(context: Context) : MaterialCardView(context) {

    @JvmField
    var binding: ListItemBinding? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_list_item, this, true)
        val image = ViewBindings.findChildViewById<ImageView>(root, R.id.image)
            ?: throw missing(R.id.image)
        val layoutContent = ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_content)
            ?: throw missing(R.id.layout_content)
        val name = ViewBindings.findChildViewById<TextView>(root, R.id.name)
            ?: throw missing(R.id.name)
        binding = ListItemBinding(this, image, layoutContent, name, 1)
    }

    private fun missing(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
