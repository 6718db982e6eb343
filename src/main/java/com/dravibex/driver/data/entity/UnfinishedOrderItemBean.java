/*
 * Carries one order that is not yet finished between screens. Its fields hold ids, type codes,
 * status and payment codes, prices and distances, passenger contact details, and start and end
 * places, all read and written through plain getters and setters. The Parcelable side copies forty
 * of these fields: writeToParcel writes them in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The two transient
 * fields, sortStatus and needUpdateDistance, are left out of that copy and exist only on the
 * in-memory object.
 */
package com.dravibex.driver.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UnfinishedOrderItemBean implements Parcelable{

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a Parcel, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<UnfinishedOrderItemBean> CREATOR = new Creator<UnfinishedOrderItemBean>() {
        @Override
        public UnfinishedOrderItemBean createFromParcel(Parcel source) {
            // Hands all reading to the protected constructor, so the field sequence only has to be
            // kept in step between that constructor and writeToParcel.
            return new UnfinishedOrderItemBean(source);
        }

        @Override
        public UnfinishedOrderItemBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; it is used when a whole
            // array of these beans is read from a Parcel.
            return new UnfinishedOrderItemBean[size];
        }
    };

    private long orderId;//订单id
    private String orderNo;//订单号
    private String batchNo;//	批次号
    private int fromType;//	订单来源(1小程序，2原生app）Integer
    private int bigTypeId;//	订单类型（1.背驴单2.专线）
    private int smallTypeId;//	产品类型ID  订单子类型（1.代驾单,2.顺风车,3.大货车,4.小货车5.三轮车)
    private String imKey;//IM标识
    /**
     * Plain int with no range check: any value, including codes not in the list beside it, passes
     * unchanged through the setter and the Parcel.
     */
    private int status;//订单状态-1 删除 订单状态:1 待接单 2匹配中 3 待服务(司机已接单:待完成订单) 4 司机已到达(乘客尚未上车) 5 服务中（乘客已上车尚未到达地点）6761 订单完成待乘客支付 6762 订单完成待评价77乘客已取消4 司机已取消||乘客未付款司机终止订单0 司机付完款后乘客未付款1乘客一条龙取消2司机一条龙取消3默认
    /**
     * Two separate long values with no conversion between them here; both are parcelled with
     * writeLong right after status.
     */
    private long waitTimeBefore;//等待时间
    private long waitTimeAfter;//等待时间
    private double startLongitude;//起点(出发地)经度
    /**
     * Plain int, and nothing in this class links it to payChannel, so the two can disagree if they
     * are set separately.
     */
    private int payStatus;//支付状态
    private int payChannel;//支付渠道(0未支付 1现金,2 小程序支付 3 公众号 4支付宝 5司机代付)
    private String changePriceFlag;//是否变价(Y 变价 N 不变)3
    private double addAmount;//加价费用
    private double acturalPrice;//实际价格
    private String memberHeadPortrait;//乘客头像
    private String autcalPassengerPhone;
    private String autcalPassengerName;
    private String memberPhone;//	乘客手机号
    private double realDistance;//实际距离
    private String companyId;//	公司id
    private String pdFlag;//	是否是跑单
    private String setOutFlag;//	是否出车(页面展示需要)Y 出车 N 不出车(取消)区分点击取消按钮是否出车
    /**
     * Held as a long exactly as received; this class attaches no unit or time zone to it.
     */
    private long departureTime;//乘车时间
    private String messageToDriver;//	附言
    private int people;//	拼车人数
    private String isNew;//	是否新派单(payStatus=0 支付状态未支付时，点击细节时需要用这个字段来判断出哪些展示)
    private double startLatitude;//起点(出发地)纬度/用户上车地址
    private double endLatitude;//	终点(目的地)纬度
    private double endLongitude;//终点(目的地)经度
    private String startAddress;//起点(出发地)地址名称
    private String startAddressDetail;//起点(出发地)地址详细名称
    private String endAddress;//终点(目的地)地址名称
    private String endAddressDetail;//终点(目的地)地址详细名称
    private String startPoiId;//起点(出发地)高德poi
    private String endPoiId;//终点(目的地)高德poi
    /**
     * Stored as a float, unlike the double distances and prices around it, and written with
     * writeFloat. The matching read must stay readFloat, or every later field is misread.
     */
    private float distance;//出发地距离
    private String areaId;//	城市ID
    private String addresseePhone;//收件人电话（货运单）
    /**
     * Transient and absent from writeToParcel, so an instance rebuilt from a Parcel always starts
     * with 0 here, whatever the sender held.
     */
    private transient int sortStatus;//距离排序状态：0未排序 1起点已排序，下一个点取终点
    /**
     * Like sortStatus, this is not parcelled, so it comes back false after the object crosses a
     * Parcel.
     */
    private transient boolean needUpdateDistance;//距离已变化，列表需刷新距离

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Returns the same field as getIsNew. Both accessors exist side by side, and neither turns the
     * string into a boolean.
     */
    public String isNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getMemberHeadPortrait() {
        return memberHeadPortrait;
    }

    public void setMemberHeadPortrait(String memberHeadPortrait) {
        this.memberHeadPortrait = memberHeadPortrait;
    }

    public long getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public String getPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(String pdFlag) {
        this.pdFlag = pdFlag;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public String getImKey() {
        return imKey;
    }

    public void setImKey(String imKey) {
        this.imKey = imKey;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getAutcalPassengerPhone() {
        return autcalPassengerPhone;
    }

    public void setAutcalPassengerPhone(String autcalPassengerPhone) {
        this.autcalPassengerPhone = autcalPassengerPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAutcalPassengerName() {
        return autcalPassengerName;
    }

    public void setAutcalPassengerName(String autcalPassengerName) {
        this.autcalPassengerName = autcalPassengerName;
    }

    public String getSetOutFlag() {
        return setOutFlag;
    }

    public void setSetOutFlag(String setOutFlag) {
        this.setOutFlag = setOutFlag;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getChangePriceFlag() {
        return changePriceFlag;
    }

    public void setChangePriceFlag(String changePriceFlag) {
        this.changePriceFlag = changePriceFlag;
    }

    public double getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(double realDistance) {
        this.realDistance = realDistance;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public String getMessageToDriver() {
        return messageToDriver;
    }

    public void setMessageToDriver(String messageToDriver) {
        this.messageToDriver = messageToDriver;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public int getBigTypeId() {
        return bigTypeId;
    }

    public void setBigTypeId(int bigTypeId) {
        this.bigTypeId = bigTypeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public double getActuralPrice() {
        return acturalPrice;
    }

    public void setActuralPrice(double acturalPrice) {
        this.acturalPrice = acturalPrice;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Second accessor for the field that isNew() also returns.
     */
    public String getIsNew() {
        return isNew;
    }

    public long getWaitTimeBefore() {
        return waitTimeBefore;
    }

    public void setWaitTimeBefore(long waitTimeBefore) {
        this.waitTimeBefore = waitTimeBefore;
    }

    public long getWaitTimeAfter() {
        return waitTimeAfter;
    }

    public void setWaitTimeAfter(long waitTimeAfter) {
        this.waitTimeAfter = waitTimeAfter;
    }

    public String getStartPoiId() {
        return startPoiId;
    }

    public void setStartPoiId(String startPoiId) {
        this.startPoiId = startPoiId;
    }

    public String getEndPoiId() {
        return endPoiId;
    }

    public void setEndPoiId(String endPoiId) {
        this.endPoiId = endPoiId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * This field has no setter. Within this class it is assigned only by the Parcel constructor,
     * so a bean built with the no-argument constructor keeps null here as far as this class goes.
     */
    public String getAddresseePhone() {
        return addresseePhone;
    }

    public int getSortStatus() {
        return sortStatus;
    }

    public void setSortStatus(int sortStatus) {
        this.sortStatus = sortStatus;
    }

    public boolean isNeedUpdateDistance() {
        return needUpdateDistance;
    }

    public void setNeedUpdateDistance(boolean needUpdateDistance) {
        this.needUpdateDistance = needUpdateDistance;
    }

    /**
     * Leaves every field at its Java default (0, 0.0, null, false), after which callers fill it
     * through the setters. It has to be declared because declaring the Parcel constructor removes
     * the implicit no-argument one.
     */
    public UnfinishedOrderItemBean() {
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes forty fields in exactly the order the Parcel constructor reads them. A Parcel stores
     * values by position without names, so adding, dropping or moving a write here without the
     * same change there shifts every later read. For example, if writeFloat(distance) moved after
     * writeString(areaId) on one side only, the reader would take string data as the float and
     * misread the two address fields that follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        // writeString accepts null and readString returns it as null, so any String field here may
        // still be null after a round trip.
        dest.writeString(this.orderNo);
        dest.writeString(this.batchNo);
        dest.writeInt(this.fromType);
        dest.writeInt(this.bigTypeId);
        dest.writeInt(this.smallTypeId);
        dest.writeString(this.imKey);
        dest.writeInt(this.status);
        dest.writeLong(this.waitTimeBefore);
        dest.writeLong(this.waitTimeAfter);
        dest.writeDouble(this.startLongitude);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.payChannel);
        dest.writeString(this.changePriceFlag);
        dest.writeDouble(this.addAmount);
        dest.writeDouble(this.acturalPrice);
        dest.writeString(this.memberHeadPortrait);
        dest.writeString(this.autcalPassengerPhone);
        dest.writeString(this.autcalPassengerName);
        dest.writeString(this.memberPhone);
        dest.writeDouble(this.realDistance);
        dest.writeString(this.companyId);
        dest.writeString(this.pdFlag);
        dest.writeString(this.setOutFlag);
        dest.writeLong(this.departureTime);
        dest.writeString(this.messageToDriver);
        dest.writeInt(this.people);
        dest.writeString(this.isNew);
        dest.writeDouble(this.startLatitude);
        dest.writeDouble(this.endLatitude);
        dest.writeDouble(this.endLongitude);
        dest.writeString(this.startAddress);
        dest.writeString(this.startAddressDetail);
        dest.writeString(this.endAddress);
        dest.writeString(this.endAddressDetail);
        dest.writeString(this.startPoiId);
        dest.writeString(this.endPoiId);
        dest.writeFloat(this.distance);
        // areaId and addresseePhone are the last two values; a new field must be added at the same
        // position on both the write side and the read side.
        dest.writeString(areaId);
        dest.writeString(addresseePhone);
    }

    /**
     * Reads the fields back in writeToParcel's sequence, with one type-matched read for each
     * write: readLong for writeLong, readDouble for writeDouble, and so on. The transient fields
     * are not read and keep their defaults.
     */
    protected UnfinishedOrderItemBean(Parcel in) {
        this.orderId = in.readLong();
        this.orderNo = in.readString();
        this.batchNo = in.readString();
        this.fromType = in.readInt();
        this.bigTypeId = in.readInt();
        this.smallTypeId = in.readInt();
        this.imKey = in.readString();
        this.status = in.readInt();
        this.waitTimeBefore = in.readLong();
        this.waitTimeAfter = in.readLong();
        this.startLongitude = in.readDouble();
        this.payStatus = in.readInt();
        this.payChannel = in.readInt();
        this.changePriceFlag = in.readString();
        this.addAmount = in.readDouble();
        this.acturalPrice = in.readDouble();
        this.memberHeadPortrait = in.readString();
        this.autcalPassengerPhone = in.readString();
        this.autcalPassengerName = in.readString();
        this.memberPhone = in.readString();
        this.realDistance = in.readDouble();
        this.companyId = in.readString();
        this.pdFlag = in.readString();
        this.setOutFlag = in.readString();
        this.departureTime = in.readLong();
        this.messageToDriver = in.readString();
        this.people = in.readInt();
        this.isNew = in.readString();
        this.startLatitude = in.readDouble();
        this.endLatitude = in.readDouble();
        this.endLongitude = in.readDouble();
        this.startAddress = in.readString();
        this.startAddressDetail = in.readString();
        this.endAddress = in.readString();
        this.endAddressDetail = in.readString();
        this.startPoiId = in.readString();
        this.endPoiId = in.readString();
        // readFloat pairs with writeFloat(distance). Using readDouble here would take eight bytes
        // instead of four and misalign areaId and addresseePhone.
        this.distance = in.readFloat();
        areaId = in.readString();
        addresseePhone = in.readString();

    }
}
