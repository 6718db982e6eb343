/*
 * Holds one batch of unfinished orders, made Parcelable: a batch number, two int type codes and a
 * list of UnfinishedOrderItemBean entries. writeToParcel writes bigType, smallType, batchNo and
 * then the list, and the Parcel constructor reads them back in that same order. It rebuilds each
 * list element through UnfinishedOrderItemBean.CREATOR.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnfinishedOrderBean implements Parcelable {
    private String batchNo;

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    private int bigType;
    private int smallType;

    public List<UnfinishedOrderItemBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<UnfinishedOrderItemBean> orderList) {
        this.orderList = orderList;
    }

    private List<UnfinishedOrderItemBean> orderList;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bigType);
        dest.writeInt(this.smallType);
        dest.writeString(this.batchNo);
        // writeTypedList records the list size and then each element, and writes -1 for a null
        // list, so a null orderList reads back as null rather than as an empty list.
        dest.writeTypedList(this.orderList);
    }

    public UnfinishedOrderBean() {
    }

    protected UnfinishedOrderBean(Parcel in) {
        this.bigType = in.readInt();
        this.smallType = in.readInt();
        this.batchNo = in.readString();
        // createTypedArrayList always builds an ArrayList, whatever List implementation was set
        // before parceling.
        this.orderList = in.createTypedArrayList(UnfinishedOrderItemBean.CREATOR);
    }

    public static final Parcelable.Creator<UnfinishedOrderBean> CREATOR = new Parcelable.Creator<UnfinishedOrderBean>() {
        @Override
        public UnfinishedOrderBean createFromParcel(Parcel source) {
            return new UnfinishedOrderBean(source);
        }

        @Override
        public UnfinishedOrderBean[] newArray(int size) {
            return new UnfinishedOrderBean[size];
        }
    };
}
