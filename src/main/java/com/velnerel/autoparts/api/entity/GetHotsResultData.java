/*
 * Wraps a single list of HotImage entries, which is null until set.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetHotsResultData {
  private List<HotImage> imgs;

  public List<HotImage> getImgs() {
    return imgs;
  }

  public void setImgs(List<HotImage> imgs) {
    this.imgs = imgs;
  }
}
