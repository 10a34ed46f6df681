/*
 * Plain JUnit checks of VolumeEntity's duration flags and text dump and of MusicEntity's toString,
 * done while switching the engine's gradualVolumeEnabled flag.
 */
package com.belvotor.videoedit.vlogmaker.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import hl.productor.fxlib.FxConfig;

public class VolumeEntityTest {
    @Test
    public void fadesFollowTheTrimmedSpan() {
        VolumeEntity volume = new VolumeEntity();
        // A new entity runs from 0 to 2000 with volume 50, as its toString shows, and counts as
        // medium but not long.
        assertTrue(volume.isMediumDuration());
        assertFalse(volume.isLongDuration());
        assertTrue(volume.toString().contains("volume:50\nstartTime:0\nendTime:2000\n"));
        // Raising endTime to 4000 makes the span count as long.
        volume.endTime = 4000;
        assertTrue(volume.isLongDuration());
        // With fades turned off neither flag holds; the finally turns the static flag back on so
        // later tests see its default.
        FxConfig.gradualVolumeEnabled = false;
        try {
            assertFalse(volume.isLongDuration());
            assertFalse(volume.isMediumDuration());
        } finally {
            FxConfig.gradualVolumeEnabled = true;
        }
    }

    @Test
    public void musicEntityToString() {
        MusicEntity music = new MusicEntity();
        music.srcPath = "/sdcard/a.mp3";
        music.voiceVolume = 80;
        assertEquals("FxMusicEntity Object Info:\nsrcPath:/sdcard/a.mp3\nvoiceDuration:0.0\ngVideoStartTime:0.0\n"
                + "gVideoEndTime:0.0\nvideoVolume:0\nvoiceVolume:80\n", music.toString());
    }
}
