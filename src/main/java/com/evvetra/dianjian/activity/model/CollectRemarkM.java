/*
 * Groups a remark text with lists of audio and image entries, accessed through plain getters and
 * setters.
 */
package com.evvetra.dianjian.activity.model;

import java.util.List;

public class CollectRemarkM {
  private String remark;
  private List<AudioFileInfoM> audioList;
  private List<ImageInfoM> imageList;

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * Returns the stored list itself, not a copy, and null until set.
   */
  public List<AudioFileInfoM> getAudioList() {
    return audioList;
  }

  public void setAudioList(List<AudioFileInfoM> audioList) {
    this.audioList = audioList;
  }

  public List<ImageInfoM> getImageList() {
    return imageList;
  }

  public void setImageList(List<ImageInfoM> imageList) {
    this.imageList = imageList;
  }
}
