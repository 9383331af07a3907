// Stand-in: replaces com.rarepebble:colorpicker's ColorPickerView (not served here). A small working
// view: the left half shows the original colour, the right half the current one; touching the view
// picks a fully saturated hue from the touch's x position.
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private int originalColor = Color.BLACK;
    private int currentColor = Color.BLACK;
    private final Paint paint = new Paint();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalColor(int color) {
        originalColor = color;
        invalidate();
    }

    public void setCurrentColor(int color) {
        currentColor = color;
        invalidate();
    }

    public int getColor() {
        return currentColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(originalColor);
        canvas.drawRect(0, 0, getWidth() / 2f, getHeight(), paint);
        paint.setColor(currentColor);
        canvas.drawRect(getWidth() / 2f, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            // Only hue changes here; the library's picker also sets saturation, value and alpha.
            float hue = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 359f;
            setCurrentColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        }
        return true;
    }
}
