// Part of the backend stand-in (see BackendServer): registering for a service line and its review, the cities each
// line is run in, car brands and models, the banner ads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class RegisterPaths extends Paths {
    private static final String[] FIELDS = {"headPortrait", "driverLicenseUrl", "drivingLicenseUrl", "frontOfIdCardPicUrl",
            "handHeldIdCarPicUrl", "qualificationUrl", "carPicUrl", "platePicUrl", "carBrand", "carModel", "plateNo", "carColor",
            "drivingDate", "idCardNo", "areaId", "companyId", "realName", "driverType", "driverDate", "maxBigType", "ownerName"};

    RegisterPaths(BackendServer server) {
        super(server);
        on("registerService", this::register);
        on("getRegistedInfo", (s, me, b) -> {
            JsonObject latest = null;
            for (Map.Entry<String, JsonElement> e : obj(me, "registrations").entrySet()) {
                if (latest == null || l(e.getValue().getAsJsonObject(), "registerTime") > l(latest, "registerTime")) latest = e.getValue().getAsJsonObject();
            }
            if (latest == null) throw fail(NOT_FOUND, "未提交注册资料");
            return with("registedInfo", latest.deepCopy());
        });
        on("auditProgress", (s, me, b) -> {
            int type = i(b, "maxBigTyp", 0);
            JsonObject reg = registration(me, type);
            if (reg == null) throw fail(NOT_FOUND, "未提交注册资料");
            return of("status", i(type(me, type), "status", 0), "registerTime", l(reg, "registerTime"), "atditTime", l(reg, "atditTime"),
                    "realName", s(reg, "realName"), "phone", s(me, "phone"), "auditRemark", s(reg, "auditRemark"));
        });
        open("common/getListByRegisteType", (s, me, b) -> {
            int type = i(b, "type", 0);
            JsonArray companies = new JsonArray();
            for (JsonObject c : list(state, "companies", x -> type <= 0 || arr(x, "types").contains(new JsonPrimitive(type)))) {
                JsonArray citys = new JsonArray();
                for (JsonObject city : list(c, "citys", x -> true)) {
                    JsonObject copy = city.deepCopy();
                    copy.addProperty("companyId", s(c, "companyId"));
                    citys.add(copy);
                }
                companies.add(of("companyId", s(c, "companyId"), "name", s(c, "name"), "citys", citys));
            }
            return with("companyList", companies);
        });
        open("common/getCarList", (s, me, b) -> {
            String name = s(b, "carName");
            JsonArray groups = new JsonArray(), hot = new JsonArray();
            JsonObject group = null;
            for (JsonObject brand : sorted(list(state, "carBrands", x -> name == null || s(x, "brand").contains(name)),
                    (x, y) -> (s(x, "firstPY") + s(x, "brand")).compareTo(s(y, "firstPY") + s(y, "brand")))) {
                if (group == null || !s(group, "firstPY").equals(s(brand, "firstPY"))) {
                    group = of("firstPY", s(brand, "firstPY"), "brand", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("brand").add(of("brand", s(brand, "brand"), "firstPY", s(brand, "firstPY")));
                if (brand.has("hot") && brand.get("hot").getAsBoolean()) hot.add(of("brand", s(brand, "brand")));
            }
            return of("hotCarList", hot, "carList", groups);
        });
        open("common/getCarModelList", (s, me, b) -> {
            JsonObject brand = find(state, "carBrands", "brand", s(b, "brand"));
            if (brand == null) throw fail(INVALID, "未知的品牌");
            JsonArray models = new JsonArray();
            for (JsonElement m : arr(brand, "models")) models.add(of("brand", s(brand, "brand"), "model", m.getAsString()));
            return with("carModelList", models);
        });
        open("common/getAd", (s, me, b) -> {
            String code = s(b, "advertisementCode"), area = has(b, "adCode") ? s(b, "adCode") : "";
            int bigType = i(b, "bigType", 0);
            return with("ad", json(list(state, "ads", a -> s(a, "advertisementCode").equals(code) && area.startsWith(s(a, "adCode"))
                    && (i(a, "bigType", 0) == 0 || i(a, "bigType", 0) == bigType))));
        });
    }

    static JsonObject registration(JsonObject me, int type) {
        JsonElement e = obj(me, "registrations").get(String.valueOf(type));
        return e == null ? null : e.getAsJsonObject();
    }

    private JsonElement register(BackendServer.Session s, JsonObject me, JsonObject b) {
        int type = i(b, "maxBigType", 0);
        JsonObject service = find(state, "serviceTypes", "type", String.valueOf(type));
        if (service == null) throw fail(INVALID, "不支持的服务类型");
        JsonObject entry = type(me, type);
        int status = entry == null ? 3 : i(entry, "status", 3);
        if (status == 0 || status == 1) throw fail(INVALID, status == 0 ? "资料审核中，请勿重复提交" : "该服务已审核通过");
        boolean car = type == 1 || type == 3 || type == 4;
        String[][] required = {{"realName", "姓名"}, {"idCardNo", "身份证号"}, {"areaId", "所在城市"}, {"headPortrait", "头像"},
                {"driverLicenseUrl", "驾驶证照片"}, {"carBrand", "车辆品牌"}, {"plateNo", "车牌号"}};
        for (String[] r : required) {
            if (!has(b, r[0]) && (car || !r[0].equals("carBrand") && !r[0].equals("plateNo"))) throw fail(INVALID, "请填写" + r[1]);
        }
        if (!s(b, "idCardNo").matches("\\d{17}[\\dXx]")) throw fail(INVALID, "身份证号格式不正确");
        JsonObject reg = new JsonObject();
        for (String f : FIELDS) if (b.has(f)) reg.add(f, b.get(f));
        for (JsonObject c : list(state, "companies", x -> true)) {
            JsonObject city = find(c, "citys", "areaId", s(b, "areaId"));
            if (city != null) reg.addProperty("areaName", s(city, "areaName"));
        }
        reg.addProperty("carTypeName", s(service, "title"));
        reg.addProperty("registerTime", now());
        obj(me, "registrations").add(String.valueOf(type), reg);
        if (entry == null) {
            entry = of("type", type, "title", s(service, "title"));
            arr(me, "typeList").add(entry);
        }
        entry.addProperty("status", 0);
        entry.addProperty("remark", "审核中");
        return null;
    }

    /** The back office's review of a registration under review: approved (status 1) or rejected (2) with a remark. */
    public static void audit(BackendServer server, String phone, int type, boolean pass, String remark) {
        synchronized (server) {
            JsonObject me = server.findDriver(phone), entry = me == null ? null : type(me, type), reg = me == null ? null : registration(me, type);
            if (entry == null || reg == null || i(entry, "status", 3) != 0) throw new IllegalStateException("nothing under review");
            entry.addProperty("status", pass ? 1 : 2);
            entry.addProperty("remark", pass ? "审核通过" : remark);
            reg.addProperty("atditTime", now());
            reg.addProperty("auditRemark", remark);
            if (pass && !has(me, "onLineType")) me.addProperty("onLineType", type);
        }
    }
}
