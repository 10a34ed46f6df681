/*
 * Serializable record of a music track used in a project: its source path, total length, the start
 * and end times it is clipped to, the video and music volumes, and a separate trim window.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import java.io.Serializable;

public class MusicEntity implements Serializable {
    public static final long serialVersionUID = 1L;
    public String srcPath;//音乐的路径
    public float voiceDuration;//音乐总的时长
    public float gVideoStartTime;//音乐起始裁剪时间
    public float gVideoEndTime;//音乐结束裁剪时间
    public int videoVolume;//视频音量
    public int voiceVolume;//音乐音量
    public float trimStartTime;  //修剪的起始时间
    public float trimEndTime;//修剪的结束时间
    /**
     * The summary omits both trim times, so they never appear when this object is logged or
     * printed.
     */
    public String toString() {
        String info = "FxMusicEntity Object Info:\n";
        info += "srcPath:" + srcPath + "\n";
        info += "voiceDuration:" +voiceDuration + "\n";
        info += "gVideoStartTime:" +gVideoStartTime + "\n";
        info += "gVideoEndTime:" +gVideoEndTime + "\n";
        info += "videoVolume:" +videoVolume + "\n";
        info += "voiceVolume:" +voiceVolume + "\n";
        return info;
    }
}
