// Stand-in for the video engine's settings (hl.productor.fxlib): the engine is a renderer and is
// not rebuilt here; this holds only the switch that the app reads.
package hl.productor.fxlib;

public class FxConfig {
    /**
     * Whether the engine fades the volume in and out.
     */
    public static boolean gradualVolumeEnabled = true;
}
