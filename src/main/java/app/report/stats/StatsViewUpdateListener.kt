/*
 * On each animator frame, this hands the orders series and the current progress to ordersStatsView
 * and requests a redraw.
 */
package app.report.stats

import android.animation.ValueAnimator
import app.model.Stats
import com.cyvelin.cashier.databinding.FragmentStatsBinding

class StatsViewUpdateListener(private val viewBinding: FragmentStatsBinding,
                              private val statsData: Stats): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator that produces Float values; any other type throws
        // ClassCastException.
        val animationProgress = animation.animatedValue as Float
        viewBinding.ordersStatsView.apply {
            dataPoints = statsData.ordersGraph
            this.animationProgress = animationProgress
            invalidate()
        }
    }

}
