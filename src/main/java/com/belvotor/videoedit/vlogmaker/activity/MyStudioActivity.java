/*
 * Holds only a static flag that the whole process shares and that stays false until something sets
 * it.
 */
package com.belvotor.videoedit.vlogmaker.activity;

public class MyStudioActivity extends BaseActivity {
   /**
    * Set when a video is added to the studio, so that its list is read again.
    */
   public static boolean needRefresh;
}
