// Small working replacement for the sticker-view library the app imports (no registry here serves
// it): the common base of a sticker, drawn at its own place on the StickerView.
package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class Sticker {

    float left, top;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker with its top left corner at 0,0. */
    public abstract void draw(Canvas canvas);

    public RectF getBound() {
        return new RectF(left, top, left + getWidth(), top + getHeight());
    }
}
