/*
 * Makes a join type Parcelable so it can ride in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle type, title, remark and status in the same order, and CREATOR is the
 * entry point Android uses to rebuild single instances and arrays.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加盟类型：type 类型编号，title 名称，remark 说明，status 审核状态（0 审核中，1 通过，2 不通过，3 未申请）。
 */
public class RegistedTypeItemBean implements Parcelable {

    private int type;
    private String title;
    private String remark;
    private int status;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order int, String, String, int; the Parcel constructor must read in
        // exactly this order, or every later value shifts into the wrong field.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
    }

    /**
     * Leaves type and status at 0 and the strings null.
     */
    public RegistedTypeItemBean() {
    }

    protected RegistedTypeItemBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
    }

    /**
     * Needed by Parcelable: createFromParcel delegates to the protected constructor, and newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<RegistedTypeItemBean> CREATOR = new Creator<RegistedTypeItemBean>() {
        @Override
        public RegistedTypeItemBean createFromParcel(Parcel source) {
            return new RegistedTypeItemBean(source);
        }

        @Override
        public RegistedTypeItemBean[] newArray(int size) {
            return new RegistedTypeItemBean[size];
        }
    };
}
