/*
 * Serializable volume settings for one clip or track: the level, a trim window and fade-in and
 * fade-out lengths. The two duration checks tell callers whether the trimmed span can hold both
 * fades or just one. Both checks return false whenever the global gradual-volume switch in
 * FxConfig is off.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import java.io.Serializable;

import hl.productor.fxlib.FxConfig;

public class VolumeEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    public int startGradualChangeTime;//开始增益时间
    public int endGradualChangeTime;//结束增益时间
    public static final int DEFAULT_START_GRADUAL_CHANGE_TIME = 2*1000;//开始增益时间
    public static final int DEFAULT_END_GRADUAL_CHANGE_TIME = 2*1000;//结束增益时间

    public int volume;//音量
    public int startTime;//设定的修剪起始时间
    public int endTime;//设定的修剪结束时间
    public String path = null;
    public boolean isLongDuration() {
        boolean result;
        if(!FxConfig.gradualVolumeEnabled) {
            result = false;
        }else{
            // Compares against the default constant, not this entity's own fade fields. With the
            // 2000 default, a span from 0 to 4000 counts as long, but 0 to 3999 does not.
            if(endTime - startTime >= DEFAULT_START_GRADUAL_CHANGE_TIME*2) {
                result = true;
            }else{
                result = false;
            }
        }
        return result;
    }
    public boolean isMediumDuration() {
        boolean result;
        if(!FxConfig.gradualVolumeEnabled) {
            result = false;
        }else{
            // Medium means at least one default fade length, so a span of exactly 2000 passes here
            // but fails isLongDuration.
            if(endTime - startTime >= DEFAULT_START_GRADUAL_CHANGE_TIME) {
                result = true;
            }else{
                result = false;
            }
        }
        return result;
    }
    public VolumeEntity() {
        volume = 50;//默认音量为50
        startTime = 0;//相对时间的原点0点
        // A new entity spans 0 to 2000, which counts as medium but not long.
        endTime = DEFAULT_START_GRADUAL_CHANGE_TIME;//设定结束时间
        startGradualChangeTime = DEFAULT_START_GRADUAL_CHANGE_TIME ;
        endGradualChangeTime = DEFAULT_END_GRADUAL_CHANGE_TIME ;
        path = null;
    }
    public String toString() {
        String info = "FxVolumeEntity Object Info:\n";
        info += "volume:" +volume + "\n";
        info += "startTime:" +startTime + "\n";
        info += "endTime:" +endTime + "\n";
        info += "startGradualChangeTime:" +startGradualChangeTime + "\n";
        info += "endGradualChangeTime:" +endGradualChangeTime + "\n";
        return info;
    }
}
