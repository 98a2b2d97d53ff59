package com.mg.base.vo;

/**
 * One style of the auto-translation result box offered in the speed settings. color is the style
 * number OcrAppUtils turns into a colour or a background (0 black, 1 blue, 2 green, 3 purple,
 * 4 red, 5 yellow, 6 white, 7 grey). The text-colour entries are built with the box's default
 * alpha and text size and their name, the background entries with the colour of their swatch;
 * only the style number is read back.
 */
public class ResultStyleVO {

    private final int color;

    public ResultStyleVO(int color, int alpha, int textSize, String name) {
        this.color = color;
    }

    public ResultStyleVO(int color, int colorRes) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
