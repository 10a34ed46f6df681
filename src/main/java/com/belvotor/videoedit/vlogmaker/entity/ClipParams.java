/*
 * Plain mutable holder for a clip's timeline placement, selection state, layer, playback speed and
 * start point.
 */
package com.belvotor.videoedit.vlogmaker.entity;

public class ClipParams {

    public int trackIndex; //在哪一条轨道上
    public int clipIndex;//在指定轨道上的哪一个位置
    public boolean isSelected;//是否处于选中状态
    public int layer;    //图层
    public float speed; //播放速度
    public float startX;  //起始x坐标
    public float startY;  //起始y坐标

}
