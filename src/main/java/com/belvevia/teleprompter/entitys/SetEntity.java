/*
 * Carries one set of prompter display settings as plain fields with getter and setter pairs. No
 * setter clamps, converts or validates, so each value keeps whatever range the dialog or view that
 * writes it uses. Readers get back exactly what was stored.
 */
package com.belvevia.teleprompter.entitys;

// Prompter settings chosen in SetDialog or WindowSetView.
public class SetEntity {
    private int textSize;
    private int textColor;
    private int bgColor;
    /**
     * Stored independently of lineColor; lineColor keeps its value even while showLine is false.
     */
    private boolean showLine;
    private int lineColor;
    private int playSpeed;
    /**
     * An int with no range enforced here; callers decide its scale.
     */
    private int bgTransparent;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(int playSpeed) {
        this.playSpeed = playSpeed;
    }

    public int getBgTransparent() {
        return bgTransparent;
    }

    public void setBgTransparent(int bgTransparent) {
        this.bgTransparent = bgTransparent;
    }
}
