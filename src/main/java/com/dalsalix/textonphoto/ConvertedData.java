package com.dalsalix.textonphoto;

/**
 * Asset paths of the fonts offered for text stickers.
 */
public class ConvertedData {

    public static String[] font = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
}
