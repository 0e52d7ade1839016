package com.syneno.slideshow.imagetovideo;

/**
 * A text decor: its text and how it is written. StickerAnimUtils.stringToBitMap renders it into
 * the decor's bitmap. style: 0 normal, 1 bold, 2 italic, 3 underline, other strike-through;
 * align: 0 centre, 1 left, other right; pathFont null for the default typeface.
 */
public class DecorText extends Decor {
    private String text = "";
    private float size = 60f;
    private float scale = 1f;
    private int color = 0xFFFFFFFF;
    private String pathFont;
    private int style;
    private int align;

    public DecorText() {
    }

    public DecorText(String text, float startTime, float endTime) {
        this.text = text == null ? "" : text;
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPathFont() {
        return pathFont;
    }

    public void setPathFont(String pathFont) {
        this.pathFont = pathFont;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }
}
