// Part of the backend stand-in (see BackendServer): orders. Status: 1 waiting for a driver, 11 accepted (12 when
// booked), 21 driving to the pickup, 31 at the pickup, 41 passenger on board, 51 at the destination (to settle),
// 61 waiting for the passenger's payment, 71/72 finished, 91-96 cancelled by the passenger, 97 by the driver, 98 by
// service. Each step moves one status to the next and refuses any other (7003). The fare follows the price rule of
// the order's business line; the home page, the trip lists, the order hall, dispatches and nearby drivers are read
// from the state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class OrderPaths extends Paths {
    OrderPaths(BackendServer server) {
        super(server);
        on("driver/getIndexPageData", (s, me, b) -> {
            long today = dayStart(now());
            List<JsonObject> unread = sorted(DriverPaths.messages(me, true), newest("sendTime"));
            List<JsonObject> done = myOrders(me, o -> finished(o) && l(o, "finishTime") >= today);
            JsonObject page = of("baseData", of("orderNum", done.size(), "orderAmount", money(done.stream().mapToDouble(o -> d(o, "acturalPrice")).sum()),
                            "onLineTime", DriverPaths.onlineMillis(me, today, now()) / 1000),
                    "driverDispatchRange", d(state, "driverDispatchRange"),
                    "onlineData", of("onlineType", DriverPaths.onLineType(me), "onlineStatus", DriverPaths.online(me) ? 3 : 0),
                    "driverMessages", json(unread.subList(0, Math.min(5, unread.size()))),
                    "bookingOrders", json(sorted(myOrders(me, o -> booked(o) && i(o, "status", 0) <= 12), Comparator.comparingLong(o -> l(o, "departureTime")))));
            for (JsonObject x : list(me, "dispatches", x -> i(x, "status", 0) == 1)) page.add("driverDispatch", x.deepCopy());
            return page;
        });
        on("driver/order/getUnflishedOrder", (s, me, b) -> trip(sorted(myOrders(me, Paths::running), Comparator.comparingLong(o -> l(o, "acceptTime")))));
        on("driver/order/getAppointmentOrder", (s, me, b) -> trip(sorted(myOrders(me, o -> booked(o) && (i(o, "status", 0) == 12 || running(o))),
                Comparator.comparingLong(o -> l(o, "departureTime")))));
        on("driver/order/acceptOrder", (s, me, b) -> {
            List<JsonObject> taken = batch(me, b, true, 1);
            for (JsonObject o : taken) if (i(type(me, i(o, "bigTypeId", 0)), "status", 3) != 1) throw fail(NOT_APPROVED, "您未开通该业务");
            if (taken.stream().anyMatch(o -> !booked(o)) && !myOrders(me, Paths::running).isEmpty()) throw fail(UNFINISHED, "您有未完成的订单");
            for (JsonObject o : taken) {
                o.addProperty("driverId", driverId(me));
                step(o, booked(o) ? 12 : 11, "acceptTime");
            }
            return null;
        });
        on("driver/order/pickUpPassengers", (s, me, b) -> {
            for (JsonObject o : batch(me, b, false, 1, 11, 12)) step(o, 21, "pickUpTime");
            return null;
        });
        on("driver/order/arrivedStart", (s, me, b) -> step(need(order(me, b, false), 21), 31, "arriveStartTime"));
        on("driver/order/goToEndLocation", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 31);
            o.addProperty("waitTimeBefore", Math.max(l(o, "waitTimeBefore"), now() - l(o, "arriveStartTime")));
            return step(o, 41, "startTime");
        });
        on("driver/order/arrivedEnd", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 41);
            if (has(b, "lat") && has(b, "lon")) end(o, b, "lat", "lon");
            step(o, 51, "arriveEndTime");
            o.addProperty("acturalPrice", d(fare(o), "totalAmount"));
            return null;
        });
        on("driver/order/arrivedEndUpdateZxDistance", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 51);
            o.addProperty("zxTotalDistance", d(b, "zxTotalDistance"));
            o.addProperty("zxTotalConsumeTime", l(b, "zxTotalConsumeTime"));
            if (d(b, "zxTotalDistance") > 0) o.addProperty("realDistance", d(b, "zxTotalDistance"));
            for (JsonObject x : has(o, "batchNo") ? myOrders(me, x -> s(o, "batchNo").equals(s(x, "batchNo"))) : Arrays.asList(o)) {
                if (i(x, "status", 0) == 51 && i(x, "payStatus", 0) == 1) complete(me, x, i(x, "payChannel", 0));
            }
            return null;
        });
        on("driver/order/updateOrderPrice", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 31, 41, 51);
            o.addProperty("realDistance", d(b, "distance"));
            o.addProperty(i(o, "status", 0) == 31 ? "waitTimeBefore" : "waitTimeAfter", l(b, "waitTimeAfter"));
            if (has(b, "appRemark")) o.addProperty("appRemark", s(b, "appRemark"));
            o.addProperty("acturalPrice", d(fare(o), "totalAmount"));
            return cost(o);
        });
        on("driver/order/updateOrderEndLocation", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 1, 11, 12, 21, 31, 41);
            if (!has(b, "endLat") || !has(b, "endLon")) throw fail(INVALID, "请选择目的地");
            end(o, b, "endLat", "endLon");
            o.addProperty("endPoiId", s(b, "endPoiId"));
            o.addProperty("estimateDistance", money(km(d(o, "startLatitude"), d(o, "startLongitude"), d(o, "endLatitude"), d(o, "endLongitude"))));
            return null;
        });
        on("driver/order/settlingOrder", (s, me, b) -> {
            JsonObject o = need(order(me, b, false), 51, 61);
            int payType = i(b, "payType", 0);
            if (payType != 1 && payType != 21 && payType != 22 && payType != 23) throw fail(INVALID, "不支持的支付方式");
            double amount = money((d(b, "taxiAmount") > 0 ? d(b, "taxiAmount") : d(o, "acturalPrice")) + d(b, "otherCharges") + d(b, "roadToll"));
            if (payType == 23 && WalletPaths.balance(me) < amount) throw fail(NO_MONEY, "余额不足");
            o.addProperty("acturalPrice", amount);
            o.addProperty("otherCharges", d(b, "otherCharges"));
            o.addProperty("roadToll", d(b, "roadToll"));
            o.addProperty("settlementTime", now());
            if (payType == 23) {
                WalletPaths.post(me, "余额代付车费", -amount, l(o, "orderId"));
                o.addProperty("payStatus", 1);
                complete(me, o, 23);
                return new JsonObject();
            }
            o.addProperty("status", 61);
            o.addProperty("payStatus", 0);
            if (payType == 1) return new JsonObject();
            o.addProperty("payChannel", payType);
            // Any pay type other than 22 reaches the last return as Alipay. That string is not
            // signed and uses its own keys. Alipay's app payment instead takes an order string
            // that carries app_id, method and biz_content and is signed with RSA.
            if (payType == 22) return of("charData", wxPay(o).toString());
            return of("charData", "channel=alipay&orderNo=" + s(o, "orderNo") + "&amount=" + amount
                    + "&subject=" + s(o, "startAddress") + "-" + s(o, "endAddress") + "&requestTime=" + now());
        });
        on("driver/order/pressForMoney", (s, me, b) -> {
            JsonObject o = order(me, b, false);
            int st = i(o, "status", 0);
            if (!(st == 61 || st >= 91 && st <= 96 && i(o, "payStatus", 0) == 0 && d(o, "acturalPrice") > 0)) throw fail(ILLEGAL, "该订单无需催款");
            o.addProperty("pressCount", i(o, "pressCount", 0) + 1);
            o.addProperty("pressTime", now());
            return null;
        });
        on("driver/order/cancelOrder", (s, me, b) -> {
            JsonObject o = order(me, b, false);
            if (!has(b, "cancelReason")) throw fail(INVALID, "请选择取消原因");
            need(o, 1, 11, 12, 21, 31).addProperty("cancelReason", s(b, "cancelReason"));
            return step(o, 97, "cancelTime");
        });
        on("driver/order/getOrderAllDetail", (s, me, b) -> order(me, b, false).deepCopy());
        on("driver/order/getOrderCostDetail", (s, me, b) -> cost(order(me, b, false)));
        on("driver/order/getOrderList", (s, me, b) -> with("orderList", byDay(page(sorted(myOrders(me, o -> true), newest("departureTime")), b),
                "departureTime", "dayTime", "dayTimeStamp", "order")));
        on("driver/order/getEstimateAmount", (s, me, b) -> {
            JsonObject f = price(rule(i(b, "bigTypeId", 0)), d(b, "distance"), d(b, "duration") / 60000, 0, 0);
            f.addProperty("smallTypeId", i(b, "smallTypeId", 0));
            return f;
        });
        on("driver/order/createDjOrder", (s, me, b) -> {
            int big = i(b, "bigTypeId", 0);
            if (i(type(me, big), "status", 3) != 1) throw fail(NOT_APPROVED, "您未开通该业务");
            if (!myOrders(me, Paths::running).isEmpty()) throw fail(UNFINISHED, "您有未完成的订单");
            if (!has(b, "memberPhone") || !s(b, "memberPhone").matches("1\\d{10}")) throw fail(INVALID, "请输入正确的乘客手机号");
            if (!has(b, "startlatitude") || !has(b, "startlongitude") || !has(b, "startAddress")) throw fail(INVALID, "请选择出发地");
            long id = nextId(arr(state, "orders"), "orderId");
            String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
            JsonObject o = of("orderId", id, "orderNo", no, "driverId", driverId(me), "fromType", 2, "bigTypeId", big, "smallTypeId", i(b, "smallTypeId", 0),
                    "status", 11, "payStatus", 0, "setOutFlag", "N", "people", 1, "isComplainFlag", "N", "imKey", "im_" + no,
                    "memberPhone", s(b, "memberPhone"), "autcalPassengerPhone", s(b, "memberPhone"), "autcalPassengerName", "乘客" + s(b, "memberPhone").substring(7),
                    "startLongitude", d(b, "startlongitude"), "startLatitude", d(b, "startlatitude"), "startAddress", s(b, "startAddress"),
                    "startAddressDetail", s(b, "startAddressDetail"), "startPoiId", s(b, "startPoiId"), "endLongitude", d(b, "endlongitude"),
                    "endLatitude", d(b, "endlatitude"), "endAddress", s(b, "endAddress"), "endAddressDetail", s(b, "endAddressDetail"),
                    "endPoiId", s(b, "endPoiId"), "estimateDistance", d(b, "estimateDistance"), "estimateTime", d(b, "estimateTime"),
                    "departureTime", l(b, "departureTime") > 0 ? l(b, "departureTime") : now(), "createdTime", now(), "acceptTime", now(),
                    "areaId", s(b, "areaId"), "companyId", s(DriverPaths.current(me), "companyId"));
            o.addProperty("estimateAmount", d(b, "estimateAmount") > 0 ? d(b, "estimateAmount") : d(fare(o), "totalAmount"));
            arr(state, "orders").add(o);
            return of("orderId", id, "orderNo", no);
        });
        on("driver/order/createZxOrder", (s, me, b) -> {
            String area = has(DriverPaths.current(me), "areaId") ? s(DriverPaths.current(me), "areaId") : "";
            JsonArray lines = new JsonArray();
            for (JsonObject x : list(state, "lines", x -> area.startsWith(s(x, "areaId")))) {
                JsonObject line = x.deepCopy();
                line.addProperty("check", false);
                lines.add(line);
            }
            return with("lines", lines);
        });
        // the order hall (orders nobody has taken, of the types the driver may serve), its accept tip and the trip
        on("driver/order/getAcceptedOrder", (s, me, b) -> {
            JsonArray hall = new JsonArray();
            for (JsonObject o : page(sorted(orders(o -> i(o, "status", 0) == 1 && !has(o, "driverId") && i(type(me, i(o, "bigTypeId", 0)), "status", 3) == 1),
                    Comparator.comparingLong(o -> l(o, "departureTime"))), b)) {
                JsonObject x = o.deepCopy();
                x.addProperty("actualPrice", d(o, "estimateAmount") > 0 ? d(o, "estimateAmount") : d(o, "acturalPrice"));
                hall.add(x);
            }
            return with("showList", hall);
        });
        on("driver/order/acceptOrderTip", (s, me, b) -> myOrders(me, Paths::running).isEmpty() ? of("isNeedTip", "N", "tip", "")
                : of("isNeedTip", "Y", "tip", "您有进行中的行程，接单后请合理安排接送顺序"));
        on("driver/order/getTripOrder", (s, me, b) -> {
            List<JsonObject> trip = sorted(myOrders(me, o -> running(o) && (!has(b, "batchNo") || s(b, "batchNo").equals(s(o, "batchNo")))
                    && (!has(b, "orderNo") || s(b, "orderNo").equals(s(o, "orderNo")))), Comparator.comparingLong(o -> l(o, "acceptTime")));
            JsonObject first = trip.isEmpty() ? new JsonObject() : trip.get(0);
            return of("batchNo", has(b, "batchNo") ? s(b, "batchNo") : s(first, "batchNo"), "bigType", i(first, "bigTypeId", 0),
                    "smallType", i(first, "smallTypeId", 0), "orderList", tripList(trip));
        });
        on("location/getNearbyDriver", (s, me, b) -> {
            if (!has(b, "latitude") || !has(b, "longitude")) throw fail(INVALID, "未获取到位置");
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject x : list(state, "drivers", x -> x != me && DriverPaths.online(x) && x.has("location") && DriverPaths.onLineType(x) == DriverPaths.onLineType(me))) {
                JsonObject at = x.getAsJsonObject("location");
                double km = km(d(b, "latitude"), d(b, "longitude"), d(at, "lat"), d(at, "lon"));
                if (km <= d(state, "nearbyRadiusKm")) near.add(of("nickName", s(x.getAsJsonObject("login"), "nickName"), "phone", s(x, "phone"),
                        "distance", money(km), "latitude", d(at, "lat"), "longitude", d(at, "lon")));
            }
            return with("nearDriverList", json(sorted(near, Comparator.comparingDouble(x -> d(x, "distance")))));
        });
        on("driver/updateDispatchStatus", (s, me, b) -> {
            JsonObject x = find(me, "dispatches", "driverDispatchId", s(b, "driverDispatchId"));
            if (x == null) throw fail(NOT_FOUND, "调度不存在");
            if (i(x, "status", 0) != 1) throw fail(ILLEGAL, "调度已结束");
            int type = i(b, "type", 0);
            if (type != 2 && type != 3) throw fail(INVALID, "调度状态有误");
            for (String k : new String[]{"sid", "tid", "trid", "key"}) if (b.has(k)) x.add(k, b.get(k));
            x.addProperty("status", type);
            x.addProperty("endTime", now());
            x.addProperty("acturalTime", money((now() - l(x, "startTime")) / 60000.0));
            JsonObject at = me.getAsJsonObject("location");
            if (at != null) x.addProperty("acturalDistance", money(km(d(x, "startLat"), d(x, "startLon"), d(at, "lat"), d(at, "lon"))));
            return null;
        });
    }

    static boolean booked(JsonObject o) {
        return "Y".equals(s(o, "setOutFlag"));
    }

    static boolean finished(JsonObject o) {
        return i(o, "status", 0) == 71 || i(o, "status", 0) == 72;
    }

    /** The orders a step acts on: the body's whole batch (orderBatch) or its one order, each in one of the given states. */
    private List<JsonObject> batch(JsonObject me, JsonObject b, boolean open, Integer... from) {
        if (!has(b, "orderBatch")) return Arrays.asList(need(order(me, b, open), from));
        long id = driverId(me);
        List<JsonObject> all = orders(o -> s(b, "orderBatch").equals(s(o, "batchNo")) && (l(o, "driverId") == id || open && !has(o, "driverId"))
                && Arrays.asList(from).contains(i(o, "status", 0)));
        if (all.isEmpty()) throw fail(ILLEGAL, "该批次没有可操作的订单");
        return all;
    }

    /** Refuses a step the order's status does not allow. */
    private static JsonObject need(JsonObject o, Integer... from) {
        if (!Arrays.asList(from).contains(i(o, "status", 0))) throw fail(ILLEGAL, "订单状态已变更，当前状态" + i(o, "status", 0) + "不能执行此操作");
        return o;
    }

    private static JsonObject step(JsonObject o, int status, String timeKey) {
        o.addProperty("status", status);
        o.addProperty(timeKey, now());
        return null;
    }

    private static void end(JsonObject o, JsonObject b, String lat, String lon) {
        o.addProperty("endLatitude", d(b, lat));
        o.addProperty("endLongitude", d(b, lon));
        if (has(b, "endAddress")) o.addProperty("endAddress", s(b, "endAddress"));
        if (has(b, "endAddressDetail")) o.addProperty("endAddressDetail", s(b, "endAddressDetail"));
    }

    /** A paid order ends: finished, and the fare less the platform's share goes to the driver. */
    private void complete(JsonObject me, JsonObject o, int channel) {
        o.addProperty("payChannel", channel);
        step(o, 71, "finishTime");
        WalletPaths.post(me, "订单收入", money(d(o, "acturalPrice") * (1 - d(rule(i(o, "bigTypeId", 0)), "serviceRate"))), l(o, "orderId"));
    }

    /** The orders served as one trip: the first of the list, with the rest of its batch. */
    private static JsonObject trip(List<JsonObject> orders) {
        if (orders.isEmpty()) return with("orderList", new JsonArray());
        JsonObject first = orders.get(0);
        List<JsonObject> trip = new ArrayList<>();
        for (JsonObject o : orders) if (o == first || has(first, "batchNo") && s(first, "batchNo").equals(s(o, "batchNo"))) trip.add(o);
        return of("batchNo", s(first, "batchNo"), "bigType", i(first, "bigTypeId", 0), "smallType", i(first, "smallTypeId", 0), "orderList", tripList(trip));
    }

    /** A trip's orders as the trip lists show them: isNew "Y" marks the ones taken but not yet set off for (11, 12). */
    private static JsonArray tripList(List<JsonObject> trip) {
        JsonArray list = json(trip);
        for (int n = 0; n < list.size(); n++) {
            int st = i(list.get(n).getAsJsonObject(), "status", 0);
            list.get(n).getAsJsonObject().addProperty("isNew", st == 11 || st == 12 ? "Y" : "N");
        }
        return list;
    }

    private JsonObject rule(int bigType) {
        JsonObject r = find(state, "priceRules", "bigTypeId", String.valueOf(bigType));
        if (r == null) throw fail(INVALID, "该业务暂无计价规则");
        return r;
    }

    /** The fare of an order from what it has run so far: distance, time on board, waiting, extras. */
    private JsonObject fare(JsonObject o) {
        double km = d(o, "realDistance") > 0 ? d(o, "realDistance") : d(o, "estimateDistance");
        double minutes = has(o, "startTime") ? ((has(o, "arriveEndTime") ? l(o, "arriveEndTime") : now()) - l(o, "startTime")) / 60000.0 : d(o, "estimateTime");
        return price(rule(i(o, "bigTypeId", 0)), km, minutes, (l(o, "waitTimeBefore") + l(o, "waitTimeAfter")) / 60000.0, d(o, "addAmount"));
    }

    static JsonObject price(JsonObject r, double km, double minutes, double waitMinutes, double add) {
        double base = d(r, "baseAmount"), mileage = money(Math.max(0, km - d(r, "baseKm")) * d(r, "perKm")),
                duration = money(Math.max(0, minutes - d(r, "baseMinutes")) * d(r, "perMinute")),
                wait = money(Math.max(0, Math.floor(waitMinutes) - d(r, "freeWaitMinutes")) * d(r, "waitPerMinute"));
        return of("chargeId", l(r, "chargeId"), "baseAmount", base, "baseAmountText", String.format("起步价(含%.0f公里)", d(r, "baseKm")),
                "mileageAmount", mileage, "mileageAmountText", String.format("里程费(%.1f公里)", Math.max(0, km - d(r, "baseKm"))),
                "durationAmount", duration, "durationAmountText", String.format("时长费(%.0f分钟)", Math.max(0, minutes - d(r, "baseMinutes"))),
                "waitAmount", wait, "waitAmountText", String.format("等候费(%.0f分钟)", Math.max(0, Math.floor(waitMinutes) - d(r, "freeWaitMinutes"))),
                "addAmount", add, "addAmountText", "附加费", "totalAmount", money(base + mileage + duration + wait + add));
    }

    /** The fare's lines (those above zero, the start price always), the cancellation fee, the pricing rule page. */
    private JsonObject cost(JsonObject o) {
        JsonObject f = fare(o);
        JsonArray normal = new JsonArray(), cancel = new JsonArray();
        for (String k : new String[]{"base", "mileage", "duration", "wait", "add"}) {
            if (k.equals("base") || d(f, k + "Amount") > 0) normal.add(line(s(f, k + "AmountText"), d(f, k + "Amount")));
        }
        if (d(o, "otherCharges") > 0) normal.add(line("其他费用", d(o, "otherCharges")));
        if (d(o, "roadToll") > 0) normal.add(line("路桥费", d(o, "roadToll")));
        if (d(o, "cancelAmount") > 0) cancel.add(line("取消费", d(o, "cancelAmount")));
        return of("chargeUrl", "https://h5.host.example/valuationRule?areaId=" + s(o, "areaId") + "&bigTypeId=" + i(o, "bigTypeId", 0),
                "normalAmountList", normal, "cancelAmountList", cancel,
                "acturalAmount", i(o, "status", 0) >= 91 ? d(o, "cancelAmount") : d(o, "acturalPrice") > 0 ? d(o, "acturalPrice") : d(f, "totalAmount"));
    }

    /** The pay request WeChat's app SDK takes, as WeChat's unified order hands it to the merchant: signed (MD5) with the merchant key. */
    private JsonObject wxPay(JsonObject o) {
        JsonObject m = obj(state, "wxPay"), req = new JsonObject();
        // The prepayid here is made up from "wx", the current time and the order number. WeChat
        // Pay instead issues the prepay_id in its unified order response, so the app SDK would
        // refuse this request on a real merchant account.
        String p = "appid=" + s(m, "appid") + "&noncestr=" + Long.toHexString(new Random().nextLong()) + "&package=Sign=WXPay&partnerid="
                + s(m, "partnerid") + "&prepayid=wx" + now() + s(o, "orderNo") + "&timestamp=" + now() / 1000;
        for (String kv : p.split("&")) req.addProperty(kv.split("=", 2)[0], kv.split("=", 2)[1]);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((p + "&key=" + s(m, "key")).getBytes(StandardCharsets.UTF_8));
            req.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return req;
    }

    private static JsonObject line(String name, double value) {
        int cut = name.indexOf('(');
        return of("amountName", cut < 0 ? name : name.substring(0, cut), "amountText", cut < 0 ? "" : name.substring(cut + 1, name.length() - 1), "amountValue", value, "amountUnit", "元");
    }
}
