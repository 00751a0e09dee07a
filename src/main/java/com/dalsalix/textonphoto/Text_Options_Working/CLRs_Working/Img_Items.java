package com.dalsalix.textonphoto.Text_Options_Working.CLRs_Working;

/**
 * One colour row: a packed ARGB colour value.
 */
public class Img_Items {

    private int color;

    public Img_Items(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
