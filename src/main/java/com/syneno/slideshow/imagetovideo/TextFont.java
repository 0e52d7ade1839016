/*
 * Parcelable holder for one font choice: a display name, a selected flag and an optional path to
 * the font file.
 */
package com.syneno.slideshow.imagetovideo;

import android.os.Parcel;
import android.os.Parcelable;

public class TextFont implements Parcelable {
    private String name;
    private boolean select;
    private String pathFont;

    /**
     * pathFont stays null when this constructor is used.
     */
    public TextFont(String name, boolean isSelect) {
        this.name = name;
        this.select = isSelect;
    }

    public TextFont(String name, boolean isSelect, String pathFont) {
        this.name = name;
        this.select = isSelect;
        this.pathFont = pathFont;
    }

    public String getPathFont() {
        return pathFont;
    }

    public void setPathFont(String pathFont) {
        this.pathFont = pathFont;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag is written as a single byte, 1 or 0, and reading treats any nonzero byte as
        // true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.pathFont);
    }

    /**
     * Reads must follow the order writeToParcel writes: name, then the flag byte, then the path;
     * changing one side alone mixes up the fields.
     */
    protected TextFont(Parcel in) {
        this.name = in.readString();
        this.select = in.readByte() != 0;
        this.pathFont = in.readString();
    }

    public static final Creator<TextFont> CREATOR = new Creator<TextFont>() {
        @Override
        public TextFont createFromParcel(Parcel source) {
            return new TextFont(source);
        }

        @Override
        public TextFont[] newArray(int size) {
            return new TextFont[size];
        }
    };
}
