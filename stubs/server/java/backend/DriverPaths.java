// Part of the backend stand-in (see BackendServer): the driver's profile, phone and password, going online and
// offline, the order-listening mode, ratings, service statistics, system messages, help questions, feedback and
// complaints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.LongPredicate;

final class DriverPaths extends Paths {
    DriverPaths(BackendServer server) {
        super(server);
        on("driver/info", (s, me, b) -> {
            int type = onLineType(me);
            JsonObject reg = current(me), o = of("driverId", driverId(me), "nickName", s(me.getAsJsonObject("login"), "nickName"),
                    "phone", s(me, "phone"), "onLineType", type, "registeredType", type, "maxBigType", type, "carModelType", s(reg, "carModel"));
            for (String k : new String[]{"realName", "idCardNo", "headPortrait", "driverDate", "carTypeName", "carBrand", "carColor", "plateNo"}) {
                if (reg.has(k)) o.add(k, reg.get(k));
            }
            return o;
        });
        on("driver/changePhone", (s, me, b) -> {
            String phone = s(b, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw fail(INVALID, "请输入正确的手机号");
            if (server.findDriver(phone) != null) throw fail(INVALID, "该手机号已注册");
            if (!has(b, "smsCode") || !s(b, "smsCode").equals(server.smsOutbox(phone))) throw fail(BackendServer.WRONG_CODE, "验证码错误");
            me.addProperty("phone", phone);
            me.getAsJsonObject("login").addProperty("phone", phone);
            s.phone = phone;
            return null;
        });
        on("common/changePassword", (s, me, b) -> {
            if (!String.valueOf(s(b, "oldPassword")).equals(s(me, "password"))) throw fail(BackendServer.WRONG_ACCOUNT, "原密码错误");
            if (!has(b, "newPassword") || s(b, "newPassword").length() < 6) throw fail(INVALID, "新密码至少6位");
            me.addProperty("password", s(b, "newPassword"));
            return null;
        });
        on("common/onLine", (s, me, b) -> {
            if (!approved(me)) throw fail(NOT_APPROVED, "司机未通过审核");
            if (!online(me)) {
                me.addProperty("online", true);
                me.addProperty("onlineSince", now());
            }
            if (has(b, "lat") && has(b, "lon")) me.add("location", of("lat", d(b, "lat"), "lon", d(b, "lon"), "orientation", d(b, "rotate"), "time", now()));
            return null;
        });
        on("common/downLine", (s, me, b) -> {
            if (!myOrders(me, Paths::running).isEmpty()) throw fail(UNFINISHED, "订单进行中，无法收车");
            if (online(me)) arr(me, "onlineLog").add(of("start", l(me, "onlineSince"), "end", now()));
            me.addProperty("online", false);
            return null;
        });
        on("common/checkDriverStatus", (s, me, b) -> {
            if (!approved(me)) throw fail(NOT_APPROVED, "司机未通过审核");
            if (!myOrders(me, Paths::running).isEmpty()) throw fail(UNFINISHED, "司机有未完成订单");
            if (!online(me)) throw fail(OFFLINE, "未处于上线接单状态");
            JsonObject push = obj(me, "push");
            if (!has(push, "jgPushId") && !has(push, "gtPushId")) throw fail(NO_PUSH, "推送通道未正常连接");
            return null;
        });
        on("driver/getListenModel", (s, me, b) -> obj(me, "listenModel").deepCopy());
        on("driver/updateListenModel", (s, me, b) -> {
            int type = i(b, "listenModelType", 0);
            if (type < 1 || type > 3) throw fail(INVALID, "听单模式有误");
            JsonObject model = new JsonObject();
            for (String k : new String[]{"listenModelType", "listenAddress", "listenAddressLat", "listenAddressLon", "advanceStartTime", "advanceEndTime"}) {
                if (b.has(k)) model.add(k, b.get(k));
            }
            me.add("listenModel", model);
            return null;
        });
        on("driver/getChageTypeList", (s, me, b) -> json(list(me, "typeList", t -> i(t, "status", 3) == 1)));
        on("driver/changeOnlineType", (s, me, b) -> {
            List<JsonObject> types = list(me, "typeList", t -> i(t, "status", 3) == 1);
            if (types.isEmpty()) throw fail(NOT_APPROVED, "司机未通过审核");
            int at = 0;
            for (int n = 0; n < types.size(); n++) if (i(types.get(n), "type", 0) == onLineType(me)) at = n + 1;
            me.addProperty("onLineType", i(types.get(at % types.size()), "type", 0));
            return of("onLineType", onLineType(me));
        });
        on("driver/getEvaluate", (s, me, b) -> {
            List<JsonObject> all = sorted(list(me, "evaluations", x -> true), newest("createdTime"));
            List<JsonObject> recent = all.subList(0, Math.min(20, all.size()));
            Map<String, List<Double>> tags = new LinkedHashMap<>();
            for (JsonObject e : all) {
                for (JsonElement t : arr(e, "tags")) tags.computeIfAbsent(t.getAsString(), k -> new ArrayList<>()).add(d(e, "grade"));
            }
            JsonArray evaluates = new JsonArray();
            for (Map.Entry<String, List<Double>> t : tags.entrySet()) {
                evaluates.add(of("content", t.getKey(), "num", String.valueOf(t.getValue().size()),
                        "avgGrade", money(t.getValue().stream().mapToDouble(x -> x).average().orElse(0)), "allOrderNum", String.valueOf(all.size())));
            }
            return with("evaluateInfo", of("avgGradeForRecently", (float) grade(recent), "avgGradeForAccumulate", String.format("%.1f", grade(all)),
                    "recentlyOrderNum", String.valueOf(recent.size()),
                    "orderNumAccumulate", String.valueOf(myOrders(me, o -> i(o, "status", 0) == 71 || i(o, "status", 0) == 72).size()),
                    "evaluates", evaluates));
        });
        on("driver/getAssessment", (s, me, b) -> {
            long from = l(b, "startTime"), to = l(b, "endTime");
            LongPredicate in = t -> t >= from && t <= to;
            List<JsonObject> mine = myOrders(me, o -> true);
            int accepted = 0, finished = 0, rejected = 0, cancelled = 0;
            double orderCapital = 0, serviceMinutes = 0, serviceKm = 0, dispatchMinutes = 0, dispatchKm = 0, onlineKm = 0, income = 0;
            for (JsonObject o : mine) {
                int st = i(o, "status", 0);
                if (in.test(l(o, "acceptTime"))) accepted++;
                if ((st == 71 || st == 72) && in.test(l(o, "finishTime"))) {
                    finished++;
                    orderCapital += d(o, "acturalPrice");
                    serviceMinutes += (l(o, "arriveEndTime") - l(o, "startTime")) / 60000.0;
                    serviceKm += d(o, "realDistance");
                }
                if (st == 97 && in.test(l(o, "cancelTime"))) rejected++;
                if (st >= 91 && in.test(l(o, "cancelTime"))) cancelled++;
            }
            for (JsonObject x : list(me, "dispatches", y -> in.test(l(y, "startTime")))) {
                dispatchMinutes += ((has(x, "endTime") ? l(x, "endTime") : now()) - l(x, "startTime")) / 60000.0;
                dispatchKm += d(x, "acturalDistance");
            }
            JsonObject last = null;
            for (JsonObject p : list(me, "track", q -> in.test(l(q, "time")))) {
                if (last != null) onlineKm += km(d(last, "lat"), d(last, "lon"), d(p, "lat"), d(p, "lon"));
                last = p;
            }
            for (JsonObject bill : list(me, "bills", x -> d(x, "amount") > 0 && in.test(l(x, "createdTime")))) income += d(bill, "amount");
            List<JsonObject> grades = list(me, "evaluations", e -> in.test(l(e, "createdTime")));
            return of("order", of("acceptOrderNum", String.valueOf(accepted), "totalFinishedOrderNum", String.valueOf(finished),
                            "rejectOrderNum", String.valueOf(rejected), "rateOfSuccess", (accepted == 0 ? 0 : Math.round(finished * 100.0 / accepted)) + "%"),
                    "work", of("onlineTime", hours(onlineMillis(me, from, to) / 60000.0), "onlineDistance", String.format("%.1f", onlineKm),
                            "serviceTime", hours(serviceMinutes), "serviceDistance", String.format("%.1f", serviceKm),
                            "dispatchTime", hours(dispatchMinutes), "dispatchDistance", String.format("%.1f", dispatchKm)),
                    "service", of("avgGrade", String.format("%.1f", grade(grades)), "cancelOrderNum", String.valueOf(cancelled),
                            "complainNum", String.valueOf(list(me, "complaints", c -> in.test(l(c, "updatedTime"))).size())),
                    "capital", of("orderCapital", String.format("%.2f", orderCapital), "incomeCapital", String.format("%.2f", income)));
        });
        on("driver/getDriverMessage", (s, me, b) -> with("driverMessages", byDay(page(sorted(messages(me, false), newest("sendTime")), b),
                "sendTime", "dayTime", "dayTimeStamp", "driverMessage")));
        on("driver/updateDriverMessage", (s, me, b) -> {
            JsonObject m = find(me, "messages", "driverMessageDetailId", s(b, "driverMessageDetailId"));
            int type = i(b, "type", 0);
            if (m == null || m.has("deleted") && m.get("deleted").getAsBoolean()) throw fail(NOT_FOUND, "消息不存在");
            if (type != 1 && type != 2) throw fail(INVALID, "操作类型有误");
            m.addProperty(type == 1 ? "read" : "deleted", true);
            return null;
        });
        open("common/getQuestion", (s, me, b) -> with("showList", json(list(state, "questions", q -> i(q, "firstType", 0) == i(b, "firstType", 0)))));
        open("common/getComplainList", (s, me, b) -> reasons("complainReasons", b));
        open("common/getCancelList", (s, me, b) -> reasons("cancelReasons", b));
        on("common/submitComplainInfo", (s, me, b) -> {
            JsonObject o = order(me, b, false);
            if (!has(b, "content")) throw fail(INVALID, "请选择投诉原因");
            if ("Y".equals(s(o, "isComplainFlag"))) throw fail(INVALID, "该订单已投诉");
            String id = String.valueOf(nextId(arr(me, "complaints"), "complainLogId"));
            arr(me, "complaints").add(of("complainLogId", id, "orderId", l(o, "orderId"), "status", 0, "content", s(b, "content"),
                    "updatedTime", now(), "replyContent", "", "replyTime", 0));
            o.addProperty("isComplainFlag", "Y");
            o.addProperty("complainId", id);
            return null;
        });
        on("common/getComplainLogList", (s, me, b) -> with("myComplainLogList", json(sorted(list(me, "complaints", x -> true), newest("updatedTime")))));
        on("common/getComplainLogInfo", (s, me, b) -> {
            List<JsonObject> all = sorted(list(me, "complaints", x -> !has(b, "complainLogId") || s(x, "complainLogId").equals(s(b, "complainLogId"))), newest("updatedTime"));
            if (all.isEmpty()) throw fail(NOT_FOUND, "投诉记录不存在");
            return all.get(0).deepCopy();
        });
        on("common/submitFeedback", (s, me, b) -> {
            if (!has(b, "content")) throw fail(INVALID, "请输入反馈内容");
            JsonArray pics = new JsonArray();
            if (has(b, "picList")) for (String p : s(b, "picList").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
            arr(me, "feedbacks").add(of("feedbackLogId", String.valueOf(nextId(arr(me, "feedbacks"), "feedbackLogId")), "status", 0,
                    "content", s(b, "content"), "updatedTime", now(), "replyContent", "", "replyTime", 0, "picList", pics));
            return null;
        });
        on("common/findDriverFeedbackLogList", (s, me, b) -> with("feedbackLogList", json(sorted(list(me, "feedbacks", x -> true), newest("updatedTime")))));
        on("common/getFeedbackLogInfo", (s, me, b) -> {
            JsonObject f = find(me, "feedbacks", "feedbackLogId", s(b, "feedbackLogId"));
            if (f == null) throw fail(NOT_FOUND, "反馈记录不存在");
            return f.deepCopy();
        });
    }

    private JsonObject reasons(String key, JsonObject b) {
        JsonObject all = obj(state, key);
        JsonElement r = all.has(String.valueOf(i(b, "bigTypeId", 0))) ? all.get(String.valueOf(i(b, "bigTypeId", 0))) : all.get("0");
        return with("showList", r == null ? new JsonArray() : r.deepCopy());
    }

    static boolean online(JsonObject me) {
        return me.has("online") && me.get("online").getAsBoolean();
    }

    /** The service type the driver works in: the one chosen, else the first approved. */
    static int onLineType(JsonObject me) {
        if (has(me, "onLineType")) return i(me, "onLineType", 0);
        List<JsonObject> types = list(me, "typeList", t -> i(t, "status", 3) == 1);
        return types.isEmpty() ? 0 : i(types.get(0), "type", 0);
    }

    /** The registration of the type the driver works in (else the latest), empty when none. */
    static JsonObject current(JsonObject me) {
        JsonObject reg = RegisterPaths.registration(me, onLineType(me));
        for (Map.Entry<String, JsonElement> e : obj(me, "registrations").entrySet()) if (reg == null) reg = e.getValue().getAsJsonObject();
        return reg == null ? new JsonObject() : reg;
    }

    static List<JsonObject> messages(JsonObject me, boolean unreadOnly) {
        return list(me, "messages", m -> !(m.has("deleted") && m.get("deleted").getAsBoolean()) && !(unreadOnly && m.has("read") && m.get("read").getAsBoolean()));
    }

    /** Time online within [from, to]: the closed sessions plus the one still open. */
    static long onlineMillis(JsonObject me, long from, long to) {
        List<JsonObject> sessions = list(me, "onlineLog", x -> true);
        if (online(me)) sessions.add(of("start", l(me, "onlineSince"), "end", now()));
        long sum = 0;
        for (JsonObject x : sessions) sum += Math.max(0, Math.min(to, l(x, "end")) - Math.max(from, l(x, "start")));
        return sum;
    }

    private static double grade(List<JsonObject> evaluations) {
        return money(evaluations.stream().mapToDouble(e -> d(e, "grade")).average().orElse(0));
    }

    private static String hours(double minutes) {
        return String.format("%.1f", minutes / 60);
    }
}
