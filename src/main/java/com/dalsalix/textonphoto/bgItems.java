package com.dalsalix.textonphoto;

/**
 * One image row: the drawable resource id of an effect, template or logo.
 */
public class bgItems {

    private int img;

    public bgItems(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
