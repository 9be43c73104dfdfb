/*
 * Draws page dots centred horizontally, each sized from the view's height. The setters store the
 * new value and call invalidate, so onDraw runs again.
 */
package com.lordatec.messages.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The onboarding page dots: one per page, the current one filled. */
public final class OnboardingIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int pageCount;
    public int currentPosition;

    public OnboardingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example: a view 200 px wide and 40 px high with 3 pages gives radius 10, step 40
        // and start (200 - 80) / 2 = 60, so the dots sit at x = 60, 100 and 140.
        float radius = getHeight() / 4f;
        float step = radius * 4f;
        float start = (getWidth() - step * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // If currentPosition is out of range, every dot is drawn unfilled. If there are zero
            // pages, nothing is drawn.
            paint.setColor(i == currentPosition ? 0xFF1E88E5 : 0xFFBDBDBD);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
