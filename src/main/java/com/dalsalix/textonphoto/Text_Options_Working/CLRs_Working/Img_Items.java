package com.dalsalix.textonphoto.Text_Options_Working.CLRs_Working;

/**
 * One colour row: a packed ARGB colour value.
 */
public class Img_Items {

    private int logo;

    public Img_Items(int logo) {
        this.logo = logo;
    }

    public int getLogo() {
        return logo;
    }
}
