package com.syneno.slideshow.models.music;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * One song: a server track (parsed by Gson from a DataNew content JSON, then filled in by
 * MusicUtils), a device file found by AudioManager, or a favourite stored by Room (table Music).
 * audio is a URL until the file is downloaded, then the local path; localFile says which.
 * duration is milliseconds as text, "0" while unknown.
 */
@Entity
public class Music implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    /** Row id of a stored favourite, or the server item id; 0 lets Room pick one on insert. */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name = "";
    public String parentId = "";
    public String audio = "";
    public String fileName = "";
    public boolean localFile;
    public boolean isFavourite;
    public String duration = "0";
    public String artist = "";
    public String country = "";
    public String thumbnail = "";
    public String license = "";
    /** Row kind in the online list: 0 a song, anything else an empty spacer row; not stored. */
    @Ignore
    public int type;

    public Music() {
    }

    /** Copy of another song, so a downloaded copy can point at its file without changing the original. */
    @Ignore
    public Music(Music other) {
        this.id = other.id;
        this.name = other.name;
        this.parentId = other.parentId;
        this.audio = other.audio;
        this.fileName = other.fileName;
        this.localFile = other.localFile;
        this.isFavourite = other.isFavourite;
        this.duration = other.duration;
        this.artist = other.artist;
        this.country = other.country;
        this.thumbnail = other.thumbnail;
        this.license = other.license;
        this.type = other.type;
    }

    @Ignore
    protected Music(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentId = in.readString();
        audio = in.readString();
        fileName = in.readString();
        localFile = in.readInt() != 0;
        isFavourite = in.readInt() != 0;
        duration = in.readString();
        artist = in.readString();
        country = in.readString();
        thumbnail = in.readString();
        license = in.readString();
        type = in.readInt();
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isLocalFile() {
        return localFile;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeString(audio);
        dest.writeString(fileName);
        dest.writeInt(localFile ? 1 : 0);
        dest.writeInt(isFavourite ? 1 : 0);
        dest.writeString(duration);
        dest.writeString(artist);
        dest.writeString(country);
        dest.writeString(thumbnail);
        dest.writeString(license);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    /** Equal when every field is equal, so list diffing sees a changed song as changed. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Music)) return false;
        Music music = (Music) o;
        return id == music.id && type == music.type && localFile == music.localFile && isFavourite == music.isFavourite
                && Objects.equals(name, music.name) && Objects.equals(parentId, music.parentId)
                && Objects.equals(audio, music.audio) && Objects.equals(fileName, music.fileName)
                && Objects.equals(duration, music.duration) && Objects.equals(artist, music.artist)
                && Objects.equals(country, music.country) && Objects.equals(thumbnail, music.thumbnail)
                && Objects.equals(license, music.license);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, parentId, audio, fileName, localFile, isFavourite, duration,
                artist, country, thumbnail, license, type);
    }
}
