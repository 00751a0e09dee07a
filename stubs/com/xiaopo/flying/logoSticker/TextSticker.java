// Small working replacement for the sticker-view library the app imports (no registry here serves
// it): a sticker drawing its text with its colour, opacity, typeface and alignment.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int color = Color.BLACK;
    private int alpha = 255;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public int getTextColor() {
        return color;
    }

    /** 0 is transparent, 255 opaque. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public Layout.Alignment getTextAlign() {
        return alignment;
    }

    private StaticLayout layout() {
        paint.setColor(color);
        paint.setAlpha(alpha);
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        return new StaticLayout(text, paint, Math.max(width, 1), alignment, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        return layout().getWidth();
    }

    @Override
    public int getHeight() {
        return layout().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        layout().draw(canvas);
    }
}
