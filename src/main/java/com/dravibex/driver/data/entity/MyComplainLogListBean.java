/*
 * Wraps one list of complaint log items. The getter returns the same list reference the setter
 * stored, or null if none was set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class MyComplainLogListBean {

  private List<MyComplainLogListItemBean> myComplainLogList;

  public List<MyComplainLogListItemBean> getMyComplainLogList() {
    return myComplainLogList;
  }

  public void setMyComplainLogList(List<MyComplainLogListItemBean> myComplainLogList) {
    this.myComplainLogList = myComplainLogList;
  }
}
