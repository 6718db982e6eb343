// Part of the backend stand-in (see BackendServer): the driver's wallet — balance, the bill (every movement of the
// balance), withdrawals to a bank card, the bank list and the bank of a card number.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

final class WalletPaths extends Paths {
    WalletPaths(BackendServer server) {
        super(server);
        on("driver/getAccountBalance", (s, me, b) -> of("balance", money(balance(me)), "withdrawalBalance", money(withdrawable(me))));
        on("driver/getCapitalDetailList", (s, me, b) -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dayStart(l(b, "time") > 0 ? l(b, "time") : now()));
            c.set(Calendar.DAY_OF_MONTH, 1);
            long from = c.getTimeInMillis();
            c.add(Calendar.MONTH, 1);
            long to = c.getTimeInMillis();
            int type = i(b, "type", 0);
            List<JsonObject> month = sorted(list(me, "bills", x -> l(x, "createdTime") >= from && l(x, "createdTime") < to), newest("createdTime"));
            double income = 0, pay = 0;
            for (JsonObject x : month) {
                if (d(x, "amount") > 0) income += d(x, "amount");
                else pay -= d(x, "amount");
            }
            month.removeIf(x -> type == 1 && d(x, "amount") <= 0 || type == 2 && d(x, "amount") >= 0);
            JsonArray days = byDay(page(month, b), "createdTime", null, "dayTime", "dayCapitalDetailList");
            for (JsonElement day : days) {
                double sum = 0;
                for (JsonElement x : day.getAsJsonObject().getAsJsonArray("dayCapitalDetailList")) sum += d(x.getAsJsonObject(), "amount");
                day.getAsJsonObject().addProperty("dayAmount", money(sum));
            }
            return with("capital", of("incomeAmount", money(income), "payAmount", money(pay), "netIncome", money(income - pay), "showList", days));
        });
        on("driver/getRecentlyWithdraw", (s, me, b) -> {
            List<JsonObject> all = sorted(list(me, "withdrawals", x -> true), newest("createdTime"));
            JsonObject last = all.isEmpty() ? of("cardNo", "", "bankName", "", "openingBank", "") : all.get(0);
            return of("cardNo", s(last, "cardNo"), "cardHolder", s(DriverPaths.current(me), "realName"),
                    "bankName", s(last, "bankName"), "openingBank", s(last, "openingBank"));
        });
        on("driver/getWithdrawList", (s, me, b) -> with("withdrawList", json(page(sorted(list(me, "withdrawals", x -> true), newest("createdTime")), b))));
        on("driver/getWithdrawDetail", (s, me, b) -> {
            JsonObject w = find(me, "withdrawals", "driverWithdrawDetailId", s(b, "withdrawId"));
            if (w == null) throw fail(NOT_FOUND, "提现记录不存在");
            return with("driverWithdrawDatail", w.deepCopy());
        });
        on("driver/submitWithdraw", (s, me, b) -> {
            double amount;
            try {
                amount = money(Double.parseDouble(s(b, "withdrawAmount")));
            } catch (RuntimeException e) {
                throw fail(INVALID, "请输入正确的提现金额");
            }
            double fee = d(state, "withdrawFee");
            if (amount <= fee) throw fail(INVALID, "提现金额须大于手续费" + fee + "元");
            if (!has(b, "cardNo") || !s(b, "cardNo").matches("\\d{12,19}")) throw fail(INVALID, "银行卡号有误");
            if (!has(b, "bankName")) throw fail(INVALID, "请选择开户银行");
            if (amount > withdrawable(me) + 1e-9) throw fail(NO_MONEY, "提现金额超过可提现余额");
            long id = nextId(arr(me, "withdrawals"), "driverWithdrawDetailId");
            arr(me, "withdrawals").add(of("driverWithdrawDetailId", id, "amount", amount, "realAmount", money(amount - fee), "status", 0,
                    "remark", "", "bankName", s(b, "bankName"), "cardNo", s(b, "cardNo"), "cardHolder", s(DriverPaths.current(me), "realName"),
                    "openingBank", s(b, "openingBank"), "createdTime", now(), "updatedTime", now()));
            post(me, "提现", -amount, 0);
            return null;
        });
        on("driver/getBankNameByCardNo", (s, me, b) -> {
            String card = has(b, "cardNo") ? s(b, "cardNo") : "";
            JsonArray banks = new JsonArray();
            for (JsonObject bank : list(state, "banks", x -> true)) {
                for (JsonElement bin : arr(bank, "bins")) {
                    if (card.startsWith(bin.getAsString())) {
                        banks.add(of("sysBankId", s(bank, "sysBankId"), "name", s(bank, "name")));
                        break;
                    }
                }
            }
            if (banks.size() == 0) throw fail(INVALID, "未能识别该银行卡");
            return with("bankList", banks);
        });
        on("driver/getBankList", (s, me, b) -> {
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (JsonObject bank : page(sorted(list(state, "banks", x -> true),
                    (x, y) -> (s(x, "firstPY") + s(x, "name")).compareTo(s(y, "firstPY") + s(y, "name"))), b)) {
                if (group == null || !s(group, "firstPY").equals(s(bank, "firstPY"))) {
                    group = of("firstPY", s(bank, "firstPY"), "bank", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("bank").add(of("name", s(bank, "name"), "sysBankId", s(bank, "sysBankId")));
            }
            return with("bankList", groups);
        });
    }

    static double balance(JsonObject me) {
        return d(obj(me, "wallet"), "balance");
    }

    /** What may be withdrawn: the balance less the deposit the platform holds. */
    static double withdrawable(JsonObject me) {
        return Math.max(0, balance(me) - d(obj(me, "wallet"), "frozen"));
    }

    /** Moves the balance by a signed amount and writes the bill line for it. */
    static void post(JsonObject me, String name, double amount, long orderId) {
        obj(me, "wallet").addProperty("balance", money(balance(me) + amount));
        JsonArray bills = arr(me, "bills");
        bills.add(of("billId", nextId(bills, "billId"), "name", name, "amount", money(amount), "createdTime", now(), "orderId", orderId));
    }
}
