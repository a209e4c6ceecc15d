/*
 * Draws a bar chart of daily totals. It first draws seven horizontal grid lines with value labels,
 * then one vertical bar per data point scaled against the largest total. Each bar grows from the
 * bottom up to animationProgress percent of its length, so the drawn height follows that field on
 * each redraw. Null totals count as zero throughout.
 */
package com.cyvelin.cashier.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.tuples.DailyStatsTuple;

import kotlin.collections.CollectionsKt;

import com.cyvelin.cashier.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class StatsView extends View {
	public List<DailyStatsTuple> dataPoints;

	public final Paint gridPaint = new Paint();
	public final Paint barPaint = new Paint();
	public final TextPaint labelPaint = new TextPaint();

	public float animationProgress;

	public StatsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dataPoints = CollectionsKt.listOf(
				new DailyStatsTuple[] { new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()),
						new DailyStatsTuple(0, new Date()) });

		this.gridPaint.setStrokeWidth(2.0F);
		this.gridPaint.setStyle(Paint.Style.STROKE);
		this.gridPaint.setColor(-7829368);
		this.barPaint.setStrokeWidth(10.0F);
		this.barPaint.setStyle(Paint.Style.STROKE);
		this.barPaint.setColor(ContextCompat.getColor(context, R.color.brand_green));
		this.labelPaint.setColor(-16777216);
		this.labelPaint.setTextSize(25.0F);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		Iterator<DailyStatsTuple> points = this.dataPoints.iterator();
		// dataPoints must not be empty, because the search for the maximum needs a first element.
		if (!points.hasNext()) {
			throw new NoSuchElementException();
		}
		Integer firstTotal = points.next().total;
		int maxTotal = firstTotal == null ? 0 : firstTotal;

		while (points.hasNext()) {
			Integer total = points.next().total;
			int newValue = total == null ? 0 : total;

			if (maxTotal < newValue) {
				maxTotal = newValue;
			}
		}

		float maxValue = maxTotal;
		float steps = 6.0F;
		// Value step between neighbouring grid lines; a maximum of 6000 gives 1000.
		double gridLines = maxValue / (double) steps;
		// index runs from 6 down to 0 and draws seven lines at index/6 of the height, bottom
		// first; gridValue climbs one step per line, so the bottom line stands for 0 and the top
		// one for the maximum.
		int index = 6;

		double gridValue = 0;
		do {
			int i = index - 1;

			// The bottom line, whose value is 0, gets no label.
			if (index != 6) {
				// values from a thousand up are shortened with a magnitude letter
				char[] suffixes = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
				long longValue = (long) gridValue;
				double value = longValue;
				// Example: 1500 gives exponent 3 and group 1, so the label is 1.5k; 999 gives
				// exponent 2 and is printed whole.
				int exponent = (int) Math.floor(Math.log10(value));
				int group = exponent / 3;
				String label;
				if (exponent >= 3 && group < 7) {
					String scaled = new DecimalFormat("#0.0").format(value / Math.pow(10.0, group * 3));
					label = Intrinsics.stringPlus(scaled, suffixes[group]);
				} else {
					label = new DecimalFormat("#,##0").format(longValue);
				}
				if (label == null) {
					label = "";
				}

				canvas.drawText(
						label,
						10.0F,
						(float) index / steps * (float) this.getHeight() + 22.0F,
						this.labelPaint);
			}

			// Lines start at a tenth of the width, leaving the left strip for the labels.
			float startX = this.getWidth() * 0.1F;
			float stopX = 1.0F * (float) this.getWidth();
			canvas.drawLine(startX,
					(float) index / steps * (float) this.getHeight(),
					stopX,
					(float) index / steps * (float) this.getHeight(),
					this.gridPaint);

			gridValue += gridLines;
			index = i;
		} while (index >= 0);

		index = 0;

		for (Object item : this.dataPoints) {
			DailyStatsTuple point = (DailyStatsTuple) item;
			Path path = new Path();
			// Bar i sits at (i + 1.3) eighths of the width; bar 0 is at 0.1625 of it.
			float barX = (index + 1.3F) / 8.0F;
			path.moveTo(
					this.getWidth() * barX, this.getHeight());
			Integer total = point.total;

			path.lineTo(
					this.getWidth() * barX,
					(maxValue - (total == null ? 0.0F : total.intValue())) / maxValue * this.getHeight());
			PathMeasure pathMeasure = new PathMeasure(path, false);
			float length = pathMeasure.getLength();
			Path animatedPath = new Path();

			// Keeps the first animationProgress percent of the path, measured from its bottom
			// start; 50 draws the lower half of the bar.
			pathMeasure.getSegment(0.0F, length * this.animationProgress / 100.0F, animatedPath, true);
			// A single no-op operation lets the segment display on hardware-accelerated canvases
			// on older Android releases, where a bare getSegment result may not draw.
			animatedPath.rLineTo(0.0F, 0.0F);
			canvas.drawPath(animatedPath, this.barPaint);
			index++;
		}

	}

}
