/*
 * On each animator frame, this hands the sum series and the current progress to sumStatsView and
 * requests a redraw.
 */
package app.report.stats

import android.animation.ValueAnimator
import app.model.Stats
import com.cyvelin.cashier.databinding.FragmentStatsBinding

class AltStatsViewUpdateListener(private val viewBinding: FragmentStatsBinding,
                                 private val statsData: Stats): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator that produces Float values; any other type throws
        // ClassCastException.
        val animationProgress = animation.animatedValue as Float
        viewBinding.sumStatsView.apply {
            dataPoints = statsData.sumGraph
            this.animationProgress = animationProgress
            invalidate()
        }
    }

}
