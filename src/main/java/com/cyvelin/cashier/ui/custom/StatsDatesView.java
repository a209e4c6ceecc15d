/*
 * Draws a row of day/month labels, one per date, along the bottom edge of the view. Until dates is
 * replaced it holds seven copies of the current time. Each label sits at (index + 1) eighths of
 * the width, so seven labels take positions one to seven, next to StatsView's bars at (index +
 * 1.3) eighths.
 */
package com.cyvelin.cashier.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DateFormatter;

import kotlin.collections.CollectionsKt;

import com.cyvelin.cashier.R;

import androidx.core.content.ContextCompat;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class StatsDatesView extends View {
	public List<? extends Date> dates;

	public final TextPaint textPaint = new TextPaint();

	public StatsDatesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dates = CollectionsKt.listOf(
				new Date[] { new Date(), new Date(),
						new Date(), new Date(),
						new Date(), new Date(),
						new Date() });
	}

	@Override
	public final void onDraw(Canvas canvas) {
		this.textPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.black));
		this.textPaint.setTextSize(25.0F);

		int index = 0;
		for (Object item : this.dates) {
			Date date = (Date) item;
			SimpleDateFormat format = DateFormatter.customFormat;
			// The shared formatter is changed in place, so later users of customFormat also get this
			// pattern.
			format.applyPattern("dd/MM");
			String xValue;
			try {
				xValue = format.format(date);
			} catch (Exception e) {
				// A failed format still takes up its slot, so later labels keep their positions.
				xValue = "";
			}
			// Example: a width of 800 puts label 0 at x 100 and label 6 at x 700; y is the full
			// height, so each baseline sits on the bottom edge.
			canvas.drawText(
					xValue,
					(index + 1.0F) / 8.0F * (float) this.getWidth(),
					(float) this.getHeight(),
					this.textPaint);

			index++;
		}
	}

}
