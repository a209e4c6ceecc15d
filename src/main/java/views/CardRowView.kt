/*
 * Builds a Material card whose content is inflated from view_card_row and handed out through a
 * CardRowBinding assembled by hand in the constructor. Each child is looked up by id, and a
 * missing one stops construction with a NullPointerException that names the resource.
 */
package views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardRowBinding
import com.cyvelin.cashier.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Highlighted square card (the premium entry of the services menu): a round icon over a label on
 * an animated background. binding.root is the clickable content.
 */
class CardRowView(context: Context) : MaterialCardView(context) {

    @JvmField
    var binding: CardRowBinding? = null

    init {
        // Inflated without attaching so that the returned view is the layout's own root, not this
        // card. addView then places it inside the card.
        val root = LayoutInflater.from(context).inflate(R.layout.view_card_row, this, false)
        addView(root)
        val shapeImage = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.shape_image)
            ?: throw missing(R.id.shape_image)
        val image = ViewBindings.findChildViewById<ImageView>(root, R.id.image)
            ?: throw missing(R.id.image)
        val label = ViewBindings.findChildViewById<TextView>(root, R.id.label)
            ?: throw missing(R.id.label)
        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // here.
        binding = CardRowBinding(root as ConstraintLayout, shapeImage, image, label)
    }

    private fun missing(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
