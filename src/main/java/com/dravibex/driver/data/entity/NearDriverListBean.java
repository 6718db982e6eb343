/*
 * Wraps the list of nearby driver items. The getter returns the stored list reference itself, or
 * null if never set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class NearDriverListBean {

  private List<NearDriverListItemBean> nearDriverList;

  public List<NearDriverListItemBean> getNearDriverList() {
    return nearDriverList;
  }

  public void setNearDriverList(List<NearDriverListItemBean> nearDriverList) {
    this.nearDriverList = nearDriverList;
  }
}
