/*
 * Builds a scrollable grid of service tiles. The premium tile comes first, then one tile per menu
 * item from ServicesViewModel, filtered by the manager held in the activity-scoped MainViewModel.
 * onCreateView must run first: it picks the column count from the screen width in dp and creates
 * the GridLayout that onViewCreated fills. onViewCreated sizes every tile as a square from the
 * pixel width and that column count. Clicks on the premium tile go to a ServicesEventHandler, and
 * clicks on menu tiles go to a ServicesStateHandler.
 */
package com.cyvelin.cashier.ui.services

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.CategorySelectClickListener
import app.adapter.MenuClickListener
import app.model.ServiceItem
import util.dp
import util.dpToPx
import util.screenWidthDp
import com.cyvelin.cashier.R
import com.cyvelin.cashier.ui.main.MainViewModel
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import views.CardRowView
import views.ListItemView
import ui.services.ServicesEventHandler
import ui.services.HiltFragment
import ui.services.ServicesStateHandler

@AndroidEntryPoint
class ServicesFragment : HiltFragment() {

    /**
     * Created in onCreateView and filled in onViewCreated, so it must not be read before
     * onCreateView has run.
     */
    lateinit var gridLayout: GridLayout

    private val servicesViewModel by viewModels<ServicesViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Width in dp, used only to choose the column count; onViewCreated uses its own width in
     * pixels instead.
     */
    private var availableWidth = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 72 dp is taken off only when screenWidthDp exceeds 600.
        availableWidth = screenWidthDp - if (screenWidthDp > 600) 72 else 0
        // Sets the fragment's columnCount used for tile sizing. For example, 800 dp gives 728 and
        // 3 columns, while 640 dp gives 568 and 2 columns.
        columnCount = if (availableWidth > 600) 3 else 2
        gridLayout = GridLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Inside apply this names the GridLayout's own columnCount; it uses the same threshold
            // as the fragment's value, so the two always agree.
            columnCount = if (availableWidth <= 600) 2 else 3
            rowCount = 2
            clipToPadding = false
            useDefaultMargins = true
            setPadding(0, dp(8), 0, 0)
        }
        return ScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Bottom padding with clipToPadding off lets the last row scroll up past the bottom
            // edge while still drawing into the padding.
            setPadding(0,0,0, dp(50))
            clipToPadding = false
            addView(gridLayout)
        }
    }

    /**
     * The default of 2 is replaced in onCreateView before onViewCreated divides by it.
     */
    private var columnCount = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pixel width that shadows the dp field, so tile sizes come out in px. On a 1080 px, 360
        // dp screen at density 3, each tile is 540 - 72 = 468 px square.
        val availableWidth = resources.displayMetrics.widthPixels - if (screenWidthDp > 600) dpToPx(72) else 0
        val eventHandler = ServicesEventHandler(this)
        val premiumItem = ServiceItem(
            R.string.cashier_premium,
            R.drawable.ic_star_small,
            ServicesFragmentDirections.actionGlobalPremiumSheet(), null, false, 0
        )
        val premiumMenu = CardRowView(
            context = requireContext()
        ).apply {
            binding?.run {
                shapeImage as ShapeableImageView
                shapeImage.setImageResource(R.drawable.ic_star_small)
                label.text = context.getString(R.string.cashier_premium)
                (image.background as AnimationDrawable).apply {
                    setEnterFadeDuration(10)
                    setExitFadeDuration(3000)
                    start()
                }
                (shapeImage.background as AnimationDrawable).apply {
                    setEnterFadeDuration(10)
                    setExitFadeDuration(5000)
                    start()
                }
                root.setOnClickListener(CategorySelectClickListener(eventHandler, 4, premiumItem))
            }
            layoutParams = LinearLayout.LayoutParams(
                availableWidth / columnCount - dp(24),
                availableWidth / columnCount - dp(24)
            ).apply {
                marginStart = dp(16)
                marginEnd = dp(16)
                bottomMargin = dp(16)
            }
        }
        // Added first, so it takes grid position 0 and the menu tiles follow it.
        gridLayout.addView(premiumMenu)

        val viewModel = servicesViewModel
        // Non-admin managers only see items their permissions allow and no admin-only items
        val filteredMenuItems = mainViewModel.manager?.let { manager ->
            if (!manager.isAdmin) {
                buildList {
                    // return@forEach skips only the current item, acting as continue. Items with
                    // no role pass the permission check.
                    viewModel.menuItems.forEach {
                        if (it.role != null && !manager.permissions.containsKey(it.role.name))
                            return@forEach
                        if (it.adminOnly) return@forEach
                        add(it)
                    }
                }
            } else viewModel.menuItems
        } ?: viewModel.menuItems

        filteredMenuItems
            .forEachIndexed { index, item ->
                val menuItemView = ListItemView(
                    context = context as ViewComponentManager.FragmentContextWrapper
                ).apply {
                    binding?.run {
                        image as ImageView
                        image.setImageResource(item.icon)
                        name.text = context.getString(item.name)
                        layoutContent as LinearLayout
                        layoutContent.setOnClickListener(MenuClickListener(ServicesStateHandler(this@ServicesFragment), 4, item))
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        availableWidth / columnCount - dp(24),
                        availableWidth / columnCount - dp(24)
                    ).apply {
                        // The premium tile holds position 0, so item index sits at position index
                        // + 1. Only tiles that land in the first column get the start margin, for
                        // example indexes 1, 3 and 5 with 2 columns.
                        marginStart = if ((index + 1) % columnCount == 0) dp(16) else 0
                        marginEnd = dp(16)
                        bottomMargin = dp(16)
                    }
                }
                gridLayout.addView(menuItemView)
            }
    }
}
