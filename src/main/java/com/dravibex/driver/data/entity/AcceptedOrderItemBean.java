/*
 * Carries one accepted order's departure time, price, addresses, coordinates, note and parcel
 * count, and implements Parcelable so Android can pass it between components. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Lombok @Data supplies the accessors.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Description:已接订单
 */
@Data
public class AcceptedOrderItemBean implements Parcelable {
    private long departureTime;
    private String orderNo;
    private long orderId;
    private int bigTypeId;
    private double actualPrice;
    private String startAddress;
    private String endAddressDetail;
    private String messageToDriver;
    private double endLatitude;
    private double startLatitude;
    private String startAddressDetail;
    private double endLongitude;
    private double startLongitude;
    private String endAddress;
    private int parcelNum;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order or adding a
     * field on one side only shifts every later read, so swapping two doubles would silently swap
     * start and end latitude.
     */
    protected AcceptedOrderItemBean(Parcel in) {
        departureTime = in.readLong();
        orderNo = in.readString();
        orderId = in.readLong();
        bigTypeId = in.readInt();
        actualPrice = in.readDouble();
        startAddress = in.readString();
        endAddressDetail = in.readString();
        messageToDriver = in.readString();
        endLatitude = in.readDouble();
        startLatitude = in.readDouble();
        startAddressDetail = in.readString();
        endLongitude = in.readDouble();
        startLongitude = in.readDouble();
        endAddress = in.readString();
        parcelNum = in.readInt();
    }

    /**
     * The field order here defines the parcel layout that the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(departureTime);
        dest.writeString(orderNo);
        dest.writeLong(orderId);
        dest.writeInt(bigTypeId);
        dest.writeDouble(actualPrice);
        dest.writeString(startAddress);
        dest.writeString(endAddressDetail);
        dest.writeString(messageToDriver);
        dest.writeDouble(endLatitude);
        dest.writeDouble(startLatitude);
        dest.writeString(startAddressDetail);
        dest.writeDouble(endLongitude);
        dest.writeDouble(startLongitude);
        dest.writeString(endAddress);
        dest.writeInt(parcelNum);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<AcceptedOrderItemBean> CREATOR = new Parcelable.Creator<AcceptedOrderItemBean>() {
        @Override
        public AcceptedOrderItemBean createFromParcel(Parcel in) {
            return new AcceptedOrderItemBean(in);
        }

        @Override
        public AcceptedOrderItemBean[] newArray(int size) {
            return new AcceptedOrderItemBean[size];
        }
    };
}
