package com.dalsalix.textonphoto.Text_Options_Working.Fonts_Working;

/**
 * One font row: the font's path inside the assets folder.
 */
public class FontsItems {

    private String font;

    public FontsItems(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }
}
