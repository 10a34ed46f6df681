/*
 * Serializable data holder for one song entry, carrying display text, file path, duration, song
 * and album ids, state flags and timestamps, with no behavior of its own.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import java.io.Serializable;

public class MusicItem implements Serializable {

    public String musicName;
    public String artist;
    public String path;
    public String albumArtist;
    public String name;
    public int duration;
    public long songId;
    public long albumId;
    public int fileState;
    public boolean type;
    public String musicExpress;
    public String express;
    public String musicUser;
    public String time;
    public long last_time;
    public boolean isplay;

}
