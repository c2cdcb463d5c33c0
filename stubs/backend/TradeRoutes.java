// Replacement for the 薪酬宝 backend (https://www.salary-service.example/), which can't be had:
// reference data (cal rules, areas, packages, hospitals, card BINs, months), bills computed from the cal rules,
// trade orders (submit, list, detail, pay, cancel), service orders, task follow-ups, applications,
// social insurance / housing fund queries, payslips, and the seed data of a new user.
// The OCR routes (es-api/ocr/idcard, es-api/ocr/bankcard) always answer "未能识别…": no recognition engine can be had here.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.*;
import java.util.*;
import java.util.regex.*;

import static backend.SalaryServer.*;
import static java.lang.Boolean.TRUE;

final class TradeRoutes {
    /** The five insurances: name shown, key in the cal rule and payslip, key in the insurance query rows. */
    private static final String[][] KINDS = {{"养老保险", "endowment", "endowment"}, {"医疗保险", "medical", "medical"},
            {"失业保险", "unemployment", "unemployment"}, {"工伤保险", "injury", "injury"}, {"生育保险", "birth", "childbirth"}};
    private static final Map<String, Object> CONTRACTS = m("NORMAL_SOS", "社保代缴", "NORMAL_PHF", "公积金代缴",
            "NORMAL_SI", "五险一金代缴", "MAKEUP_SOS", "社保补缴", "MAKEUP_PHF", "公积金补缴");
    private static final String NOT_INSURED = "您还没有通过薪酬宝参保的记录，暂不能办理";

    static void install(SalaryServer s) {
        // reference data
        s.pub("POST trade/trade/calRule.json", r -> m("calRule", rule(s, r.get("province"), r.get("city"))));
        s.pub("GET es-user/bif/area.json", r -> m("area", s.list("areas")));
        s.pub("GET trade/trade/servicePackage.json", r -> m("servicePackages", s.list("packages")));
        s.pub("GET trade/trade/si/hospitals.json", r -> m("hospitals", s.list("hospitals")));
        s.pub("GET trade/trade/psp/months.json", r -> {
            var c = s.obj("psp");
            return m("sosMonth", openMonth(c.get("sosEndDay")), "phfMonth", openMonth(c.get("phfEndDay")),
                    "sosEndDay", s(c.get("sosEndDay")), "phfEndDay", s(c.get("phfEndDay")));
        });
        s.pub("POST trade/trade/makeup/months.json", r -> m("months", String.join(",", makeupMonths(s, r.get("type")))));
        s.pub("POST trade/trade/cardBin.json", r -> {
            String card = r.get("cardNum").replace(" ", "");
            if (!card.matches("\\d{15,19}")) throw new Fail("银行卡号格式不正确");
            for (var b : s.list("cardBins")) {
                if (card.startsWith(s(b.get("bin")))) {
                    return m("cardBin", m("siCode", b.get("bank"), "siName", b.get("name"), "bankName", b.get("name"), "cardType", b.get("type")));
                }
            }
            throw new Fail("暂不支持该银行卡，请更换其他银行的卡");
        });
        Handler ocr = r -> {
            throw new Fail(r.files.isEmpty() ? "请上传图片" : "未能识别图片中的信息，请手动填写");
        };
        s.on("POST es-api/ocr/idcard", ocr);
        s.on("POST es-api/ocr/bankcard", ocr);

        // bills and trade orders
        s.pub("POST trade/product/psp/bill.json", r -> m("bill", bill(s, r, false, new ArrayList<>())));
        s.pub("POST trade/product/makeup/bill.json", r -> m("bill", bill(s, r, true, new ArrayList<>())));
        s.on("POST trade/product/psp/order.json", r -> order(s, r, r.user, false, true));
        s.on("POST trade/product/makeup/order.json", r -> order(s, r, r.user, true, true));
        s.on("GET trade/trade/briefOrder.json", r -> {
            List<Object> all = l();
            for (var o : r.user.orders) if (!"CANCEL".equals(o.get("status"))) all.add(o);
            int size = num(r.get("pageSize"), 20), pageNo = Math.max(num(r.get("currentPage"), 1), 1), pages = Math.max(1, (all.size() + size - 1) / size);
            var data = page(all, "" + pageNo, "" + size);
            return m("trades", m("data", data, "paginator", m("page", pageNo, "pageSize", size, "totalCount", all.size(), "pages", pages,
                    "offset", (pageNo - 1) * size, "length", data.size())));
        });
        s.on("POST trade/trade/detail.json", r -> {
            var o = trade(r);
            List<Object> notices = l();
            for (Object month : TRUE.equals(o.get("paid")) ? (List<?>) o.get("times") : l()) {
                notices.add(m("businessTime", month, "detail", YearMonth.parse(s(month)).isBefore(YearMonth.now()) ? "已缴纳" : "待缴纳"));
            }
            var d = m("notices", notices);
            d.putAll(o);
            return m("detail", d);
        });
        s.on("POST trade/trade/cancel.json", r -> {
            var o = trade(r);
            if (TRUE.equals(o.get("paid"))) throw new Fail("订单已付款，不能取消");
            if ("CANCEL".equals(o.get("status"))) throw new Fail("订单已取消");
            o.putAll(m("status", "CANCEL", "updateTime", now()));
            return m();
        });
        s.on("POST trade/trade/delay/pay.json", r -> {
            var o = trade(r);
            if ("CANCEL".equals(o.get("status")) || TRUE.equals(o.get("paid"))) throw new Fail("订单已取消或已付款，不能支付");
            if (!r.get("channel").matches("YEEPAY_WAY|WX")) throw new Fail("请选择支付方式");
            o.put("payWay", r.get("channel"));
            return m("result", m("tradeNo", o.get("tradeNo"), "createTime", o.get("createTime"),
                    "payJsonStr", charge(s(o.get("tradeNo")), dec(o.get("payAmount")), r.get("channel"), s(o.get("contractName")))));
        });

        // service orders and task follow-ups
        s.on("GET sosec/aso/list.json", r -> {
            List<Object> list = l();
            for (var o : r.user.services) {
                list.add(m("serviceId", o.get("serviceId"), "serviceName", o.get("serviceTypeDes"), "owner", o.get("name"), "idNumber", o.get("idNumber"),
                        "createTime", o.get("createTime"), "siNew", TRUE.equals(o.get("new")), "status", o.get("status")));
            }
            return m("serviceOrders", list);
        });
        s.on("POST sosec/aso/detail.json", r -> m("serviceDetail", service(r.user, r.get("serviceId"))));
        s.on("POST es-user/s/service.query", r -> {
            String q = r.need("logonId", "缺少业务编号");
            var t = task(r.user, q);
            Matcher sid = Pattern.compile("serviceId=(\\w+)").matcher(q);
            var so = service(r.user, t != null ? s(t.get("serviceId")) : sid.find() ? sid.group(1) : q);
            var error = m("errorMsg", t == null ? null : t.get("content"), "newSosErrorDTO", so.get("personDetail"),
                    "sosMedicErrorDTO", so.get("sosMedicInfoDTO"), "phfPickupErrorDTO", so.get("phfPickupInfoDTO"));
            for (String k : new String[]{"serviceId", "serviceType", "serviceTypeDes", "name", "idNumber", "new"}) error.put(k, so.get(k));
            return m("taskId", t == null ? null : s(t.get("id")), "serviceOrderError", error);
        });
        s.on("GET sosec/mtf/order.json", r -> {
            var t = task(r.user, r.need("taskId", "缺少待办编号"));
            if (t == null) throw new Fail("待办事项不存在");
            var so = service(r.user, s(t.get("serviceId")));
            Map<String, Object> si = copy(so.get("personDetail"));
            // this form's 户口性质 (houseProperty) is the insured type (AccountProperty, siEmployeeType), not the census
            si.putAll(m("processType", t.get("processType"), "remark", t.get("content"), "cardId", so.get("idNumber"), "busDes", so.get("serviceTypeDes"),
                    "mobilePhone", si.get("mobile"), "bankName", si.get("bankCode"), "frontIdPhotoUrl", si.get("idFrontPhoto"),
                    "backIdPhotoUrl", si.get("idBackPhoto"), "inchPhotoUrl", si.get("inchPhoto"), "msgId", s(t.get("id")), "serviceId", so.get("serviceId"),
                    "houseProperty", si.get("siEmployeeType")));
            return m("siInfo", si);
        });
        s.on("POST sosec/mtf/modify.json", r -> {
            r.p.put("siEmployeeType", s(r.p.remove("houseProperty")));
            return fix(s, r);
        });
        s.on("POST sosec/aso/update.json", r -> fix(s, r));

        // applications
        s.on("GET sosec/apickup/phf.json", r -> allowed(r.user, "PHF_PICKUP"));
        s.on("GET sosec/arei/med.json", r -> allowed(r.user, "SOS_MEDIC"));
        s.on("POST sosec/apickup/phf.json", r -> apply(s, r, "PHF_PICKUP", "公积金提取", "phfPickupInfoDTO"));
        s.on("POST sosec/arei/med.json", r -> apply(s, r, "SOS_MEDIC", "医疗报销", "sosMedicInfoDTO"));
        s.on("GET sosec/achange/mobile.json", r -> {
            var p = r.user.person;
            var d = m("isModify", p != null, "msg", p == null ? NOT_INSURED : null, "logonedUser", m("name", r.user.name, "mobile", r.user.mobile));
            if (p != null) d.putAll(m("name", p.get("name"), "idNum", p.get("idNumber"), "srcMobile", p.get("mobile")));
            return d;
        });
        s.on("POST sosec/achange/mobile.json", r -> {
            if (r.user.person == null) throw new Fail(NOT_INSURED);
            String mobile = phone(r.get("mobile"));
            if (mobile.equals(r.user.person.get("mobile"))) throw new Fail("新手机号与原手机号相同");
            r.user.person.put("mobile", mobile);
            addService(s, r.user, "MODIFY_MOBILE", "修改手机号", "FINISH");
            return m("srcMobile", mobile);
        });

        // social insurance and housing fund queries: the account is the bureau's (seed); a query reports PROCESSING, then FINISHED
        s.on("GET es-user/sio/asos.json", r -> {
            var link = r.user.sos;
            if (link == null) return m("status", "error", "remember", "no");
            return m("status", "success", "oId", link.get("logonId"), "remember", link.get("remember"),
                    "detailSos", "yes".equals(link.get("remember")) ? detailSos(s, find(s.list("sosAccounts"), "logonId", s(link.get("logonId")))) : null);
        });
        s.on("POST es-user/sio/asos.json", r -> {
            var acc = bureau(s, r, "sosAccounts");
            if (acc.containsKey("msg")) return acc;
            r.user.sos = m("logonId", acc.get("logonId"), "remember", "yes".equals(r.get("remember")) ? "yes" : "no");
            r.user.jobs.keySet().removeIf(k -> k.startsWith("sos"));
            return m("status", "success", "oId", acc.get("logonId"), "detailSos", detailSos(s, acc));
        });
        s.on("POST es-user/sif/qsos.json", r -> {
            if (r.user.sos == null || !r.user.sos.get("logonId").equals(r.get("oId"))) throw new Fail("请先登录社保账号");
            var acc = find(s.list("sosAccounts"), "logonId", r.get("oId"));
            int year = year(r.get("date"));
            boolean done = r.user.jobs.merge("sos" + year, 1, Integer::sum) > 1;
            return m("indSosInfoProgress", done ? "FINISHED" : "PROCESSING", "detailSos", detailSos(s, acc),
                    "indSosInfo", done ? sosRows(s, acc, year) : null);
        });
        s.on("GET es-user/sio/aphf.json", r -> {
            var link = r.user.phf;
            var d = m("status", link == null ? "error" : "success", "remember", link == null ? "no" : link.get("remember"),
                    "oIdType", s.list("oIdTypes"), "oId", link == null ? null : link.get("logonId"));
            if (link != null) d.putAll(housefund(s, find(s.list("phfAccounts"), "logonId", s(link.get("logonId")))));
            return d;
        });
        s.on("POST es-user/sio/aphf.json", r -> {
            String type = r.get("oIdType");
            if (find(s.list("oIdTypes"), "type", type) == null && find(s.list("oIdTypes"), "des", type) == null) {
                return m("status", "error", "msg", "请选择验证方式");
            }
            var acc = bureau(s, r, "phfAccounts");
            if (acc.containsKey("msg")) return acc;
            r.user.phf = m("logonId", acc.get("logonId"), "remember", "yes".equals(r.get("remember")) ? "yes" : "no");
            r.user.jobs.remove("phf");
            return m("status", "success", "oId", acc.get("logonId"));
        });
        s.on("GET es-user/sif/qphf.json", r -> {
            if (r.user.phf == null) throw new Fail("请先登录公积金账号");
            var d = m("phfInfoProgress", r.user.jobs.merge("phf", 1, Integer::sum) > 1 ? "FINISHED" : "PROCESSING");
            if (d.containsValue("FINISHED")) d.putAll(housefund(s, find(s.list("phfAccounts"), "logonId", s(r.user.phf.get("logonId")))));
            return d;
        });

        // payslips of the year asked (this year when empty), all twelve months, with totals from the slips (0.00 when none)
        s.on("POST salary/sp/list.json", r -> {
            String year = "" + year(r.get("year"));
            List<Object> skip = l();
            for (int mo = 1; mo <= 12; mo++) {
                String month = String.format("%02d", mo);
                List<Object> slips = l();
                BigDecimal total = BigDecimal.ZERO;
                for (var slip : r.user.slips) {
                    if (s(slip.get("salaryTime")).startsWith(year + "-" + month)) {
                        slips.add(slip);
                        total = total.add(dec(slip.get("realPay")));
                    }
                }
                skip.add(m("year", year, "month", month, "totalSalary", money(total), "salarySkipDTOList", slips));
            }
            return m("skipList", skip);
        });
    }

    /** The data a new user starts with: the insured person, service orders, tasks, messages, orders, statement, payslips. */
    static void seed(SalaryServer s, User u) {
        var nu = s.obj("newUser");
        u.person = map(nu.get("person"));
        for (var so : maps(nu.get("services"))) {
            so.putAll(m("serviceId", s.nextId("S"), "name", u.person.get("name"), "idNumber", u.person.get("idNumber"), "personDetail", copy(u.person)));
            u.services.add(so);
        }
        for (var t : maps(nu.get("tasks"))) {
            int id = ++s.seq;
            t.putAll(m("id", id, "toId", u.userId, "action", s(t.get("action")) + id,
                    "serviceId", u.services.get(num(s(t.remove("service")), 0)).get("serviceId")));
            u.tasks.add(t);
        }
        for (var msg : maps(nu.get("messages"))) {
            msg.putAll(m("id", ++s.seq, "toId", u.userId, "fromId", "system"));
            u.messages.add(msg);
        }
        Map<String, Object> paid = m();
        for (var o : maps(nu.get("orders"))) {
            Req r = new Req();
            map(o.get("params")).forEach((k, v) -> r.p.put(k, s(v)));
            var d = map(order(s, r, u, false, false).get("detail"));
            d.put("createTime", o.get("createTime"));
            if (TRUE.equals(o.get("paid"))) (paid = d).putAll(m("paid", true, "status", "PAID", "payWay", "ACCOUNT"));
        }
        for (var e : maps(nu.get("ledger"))) {
            if (TRUE.equals(e.remove("paidOrder"))) e.putAll(m("amount", paid.get("payAmount"), "order_id", paid.get("tradeNo")));
            u.ledger.add(e);
        }
        for (var ym = YearMonth.of(Year.now().getValue() - 1, 1); !ym.isAfter(YearMonth.now()); ym = ym.plusMonths(1)) {
            u.slips.add(0, slip(s, copy(nu.get("payroll")), ym));
        }
    }

    private static Map<String, Object> rule(SalaryServer s, String province, String city) {
        if (province.isEmpty()) throw new Fail("请选择参保地区");
        for (var rule : s.list("calRules")) {
            if (bare(rule.get("province")).equals(bare(province)) && (city.isEmpty() || bare(rule.get("city")).equals(bare(city)))) return rule;
        }
        throw new Fail("暂不支持该地区：" + province + city);
    }

    private static String bare(Object place) {
        return s(place).trim().replaceAll("[省市]$", "");
    }

    /** base × the rule's rate for key, to the cent. */
    private static BigDecimal part(BigDecimal base, Map<String, Object> rule, String key) {
        return base.multiply(dec(rule.get(key))).setScale(2, RoundingMode.HALF_UP);
    }

    private static int year(String v) {
        Matcher y = Pattern.compile("\\d{4}").matcher(v);
        return y.find() ? Integer.parseInt(y.group()) : Year.now().getValue();
    }

    private static String openMonth(Object endDay) {
        var m = YearMonth.now();
        return (LocalDate.now().getDayOfMonth() > num(s(endDay), 31) ? m.plusMonths(1) : m).toString();
    }

    /** The months open for back-pay of the type: the last n months before this one, the latest last. */
    private static List<String> makeupMonths(SalaryServer s, String type) {
        Object n = s.obj("makeup").get(type);
        if (!type.matches("sos|phf") || n == null) throw new Fail("补缴类型不正确");
        List<String> months = new ArrayList<>();
        for (int i = num(s(n), 0); i >= 1; i--) months.add(YearMonth.now().minusMonths(i).toString());
        return months;
    }

    /** The bill for the bases, the cal rule of the place, the months (added to months) and the package or back-pay fee;
     *  the service fee is granted as the discount, so the amount due (and charged) is the business charge. */
    private static Map<String, Object> bill(SalaryServer s, Req r, boolean makeup, List<String> months) {
        String sos = r.get("sosBaseline"), phf = r.get("phfBaseline");
        if (sos.isEmpty() && phf.isEmpty()) throw new Fail("请填写缴费基数");
        var rule = rule(s, r.get("sosLocationProvince"), r.get("sosLocationCity"));
        BigDecimal fee;
        if (makeup) {
            var open = makeupMonths(s, sos.isEmpty() ? "phf" : "sos");
            var chosen = new TreeSet<String>();
            for (String k : new String[]{"makeupTime1", "makeupTime2", "makeupTime3", "makeupTime"}) {
                for (String v : r.get(k).split(",")) if (!v.isBlank()) chosen.add(ym(v).toString());
            }
            if (chosen.isEmpty()) throw new Fail("请选择补缴月份");
            if (!open.containsAll(chosen)) throw new Fail("所选月份不在可补缴的月份内");
            // housing fund: the latest open month is mandatory and the chosen months run up to it without a gap
            if (sos.isEmpty() && !open.subList(open.size() - chosen.size(), open.size()).containsAll(chosen)) {
                throw new Fail("请选择连续的月份，且须包含必缴月份");
            }
            months.addAll(chosen);
            fee = dec(s.obj("makeup").get("fee"));
        } else {
            var pkg = find(s.list("packages"), "code", r.get("participateType"));
            if (pkg == null) throw new Fail("请选择服务套餐");
            var start = ym(r.need("startTime", "请选择起缴月份"));
            for (int i = 0; i < num(s(pkg.get("months")), 1); i++) months.add(start.plusMonths(i).toString());
            fee = dec(pkg.get("fee"));
        }
        List<Object> person = l(), corp = l();
        BigDecimal monthly = BigDecimal.ZERO;
        if (!sos.isEmpty()) {
            var base = base(sos, rule, "minFiveBase", "maxFiveBase", "社保");
            for (String[] k : KINDS) monthly = monthly.add(row(person, corp, k[0], base, rule, k[1]));
        }
        if (!phf.isEmpty()) {
            monthly = monthly.add(row(person, corp, "住房公积金", base(phf, rule, "housefundsMinBase", "housefundsMaxBase", "公积金"), rule, "housefunds"));
        }
        BigDecimal n = BigDecimal.valueOf(months.size()), business = monthly.multiply(n), service = fee.multiply(n), order = business.add(service);
        String type = makeup ? (sos.isEmpty() ? "MAKEUP_PHF" : "MAKEUP_SOS") : sos.isEmpty() ? "NORMAL_PHF" : phf.isEmpty() ? "NORMAL_SOS" : "NORMAL_SI";
        return m("contractCode", type, "businessCharge", money(business), "serviceCharge", money(service), "discountAmount", money(service),
                "orderAmount", money(order), "payAmount", money(business),
                "businessChargeDesc", m("categories", l(m("name", "个人缴纳", "items", person), m("name", "单位缴纳", "items", corp))),
                "serviceChargeDesc", m("name", "服务费", "items",
                        l(m("name", "服务费", "desc", money(fee), "amount", money(service), "remark", n + "个月"))));
    }

    private static BigDecimal base(String value, Map<String, Object> rule, String min, String max, String what) {
        BigDecimal b = new BigDecimal(value.matches("\\d+(\\.\\d+)?") ? value : "-1");
        if (b.compareTo(dec(rule.get(min))) < 0 || b.compareTo(dec(rule.get(max))) > 0) {
            throw new Fail(what + "缴费基数应在" + s(rule.get(min)) + "～" + s(rule.get(max)) + "元之间");
        }
        return b;
    }

    /** One line of the bill: a month's personal and company part; answers their sum. */
    private static BigDecimal row(List<Object> person, List<Object> corp, String name, BigDecimal base, Map<String, Object> rule, String kind) {
        BigDecimal p = part(base, rule, kind + "PersonalFormula"), c = part(base, rule, kind + "CompanyFormula");
        person.add(m("name", name, "desc", "基数" + money(base), "amount", money(p), "remark", percent(rule.get(kind + "PersonalFormula"))));
        corp.add(m("name", name, "desc", "基数" + money(base), "amount", money(c), "remark", percent(rule.get(kind + "CompanyFormula"))));
        return p.add(c);
    }

    private static String percent(Object rate) {
        return dec(rate).movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    /** Stores a trade order built from the request and its bill; answers it as both detail and result. */
    private static Map<String, Object> order(SalaryServer s, Req r, User u, boolean makeup, boolean photos) {
        String name = r.need("idName", "请填写参保人姓名"), idNo = r.need("idNo", "请填写身份证号码").toUpperCase(), no = s.nextId("T");
        if (!idNo.matches("\\d{17}[\\dX]|\\d{15}")) throw new Fail("身份证号码格式不正确");
        if (photos && !(r.files.containsKey("idFrontPortraitFile") && r.files.containsKey("idBackPortraitFile"))) {
            throw new Fail("请上传身份证正反面照片");
        }
        List<String> months = new ArrayList<>();
        var o = bill(s, r, makeup, months);
        String type = s(o.remove("contractCode"));
        var info = m("idName", name, "idNo", idNo, "makeupTime", String.join(",", months), "participateType", months.size(),
                "sosLocation", (r.get("sosLocationProvince") + " " + r.get("sosLocationCity") + " " + r.get("sosLocationTown")).trim(),
                "censusLocation", (r.get("censusLocationProvince") + " " + r.get("censusLocationCity") + " " + r.get("censusLocationTown")).trim(),
                "paid", !"false".equals(r.get("paid")));
        for (String k : new String[]{"phoneNumber", "sosBaseline", "phfBaseline", "siType", "nation", "censusType", "bankCardNum",
                "bankName", "bankCode", "hospitals"}) {
            info.put(k, r.get(k));
        }
        for (String f : new String[]{"idFrontPortrait", "idBackPortrait", "headPortrait"}) {
            if (r.files.containsKey(f + "File")) info.put(f, s.upload(r, no + "-" + f, r.files.get(f + "File")));
        }
        o.putAll(m("idName", name, "idNo", idNo, "siAddNew", !TRUE.equals(info.get("paid")), "tradeNo", no, "userId", u.userId,
                "contractType", type, "contractName", CONTRACTS.get(type), "tradeType", makeup ? "MAKEUP" : "PSP",
                "paid", false, "status", "UNPAID", "createTime", now(), "remark", r.get("remark"), "times", months, "tradeInfo", info));
        u.orders.add(0, o);
        return m("detail", o, "result", m("tradeNo", no, "createTime", o.get("createTime"),
                "payJsonStr", charge(no, dec(o.get("payAmount")), null, s(o.get("contractName")))));
    }

    private static Map<String, Object> trade(Req r) {
        var o = find(r.user.orders, "tradeNo", r.get("tradeNo"));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static Map<String, Object> service(User u, String serviceId) {
        var so = find(u.services, "serviceId", serviceId);
        if (so == null) throw new Fail("服务单不存在");
        return so;
    }

    /** The task named by "taskId=N" (or N) in q, remembered as the one being followed up. */
    private static Map<String, Object> task(User u, String q) {
        Matcher id = Pattern.compile("(?:taskId=|^)(\\d+)").matcher(q);
        var t = id.find() ? find(u.tasks, "id", id.group(1)) : null;
        if (t != null) u.lastTask = t.get("id");
        return t;
    }

    /** A submitted fix (taskId, msgId or the task last opened): updates the service order's details and finishes the task. */
    private static Object fix(SalaryServer s, Req r) {
        User u = r.user;
        var t = find(u.tasks, "id", !r.get("taskId").isEmpty() ? r.get("taskId") : !r.get("msgId").isEmpty() ? r.get("msgId") : s(u.lastTask));
        if (t == null || "FINISHED".equals(t.get("status"))) throw new Fail("待办事项不存在或已办结");
        String mobile = r.get("mobile").isEmpty() ? r.get("mobilePhone") : r.get("mobile"), back = r.get("backMobile"), card = r.get("bankCardNo");
        for (String p : new String[]{mobile, back}) if (!p.isEmpty()) phone(p);
        if (!card.isEmpty() && !card.matches("\\d{15,19}|-")) throw new Fail("银行卡号格式不正确");
        var so = service(u, s(t.get("serviceId")));
        var pd = map(so.get("personDetail"));
        r.p.put("mobile", mobile);
        for (String k : new String[]{"name", "idNumber", "mobile", "nation", "houseProperty", "siEmployeeType", "houseAddr", "houseProvince", "houseCity",
                "bankCardNo", "bankName", "bankCode", "designatedHospital"}) {
            if (!r.get(k).isEmpty()) pd.put(k, r.get(k));
        }
        so.putAll(m("name", pd.get("name"), "idNumber", pd.get("idNumber")));
        for (String[] f : new String[][]{{"newIdFrontPhoto", "idFrontPortraitFile", "idFrontPhoto"}, {"newIdBackPhoto", "idBackPortraitFile", "idBackPhoto"},
                {"newInchPhoto", "headPortraitFile", "inchPhoto"}}) {
            byte[] b = r.files.getOrDefault(f[0], r.files.get(f[1]));
            if (b != null) pd.put(f[2], s.upload(r, so.get("serviceId") + "-" + f[2] + (++s.seq), b));
        }
        for (Object dto : new Object[]{so.get("sosMedicInfoDTO"), so.get("phfPickupInfoDTO")}) {
            if (dto != null && !mobile.isEmpty()) map(dto).put("mobile", mobile);
            if (dto != null && !back.isEmpty()) map(dto).put("backMobile", back);
        }
        t.putAll(m("status", "FINISHED", "processType", "SUCCESS", "lastModifyDt", now()));
        return m();
    }

    /** Whether the user may apply: an insured person and no application of the type in progress. */
    private static Map<String, Object> allowed(User u, String type) {
        boolean pending = false;
        for (var so : u.services) pending |= type.equals(so.get("serviceType")) && "PROCESSING".equals(so.get("status"));
        String why = u.person == null ? NOT_INSURED : pending ? "您的申请正在办理中，请勿重复提交" : null;
        var d = m("allow", why == null, "msg", why, "logonedUser", m("name", u.name, "mobile", u.mobile));
        if (u.person != null) d.putAll(m("name", u.person.get("name"), "idNum", u.person.get("idNumber")));
        return d;
    }

    private static Object apply(SalaryServer s, Req r, String type, String des, String dto) {
        String mobile = phone(r.get("mobile")), back = r.get("backMobile");
        if (!back.isEmpty()) phone(back);
        var a = allowed(r.user, type);
        if (!TRUE.equals(a.get("allow"))) throw new Fail(s(a.get("msg")));
        var so = addService(s, r.user, type, des, "PROCESSING");
        so.put(dto, m("mobile", mobile, "backMobile", back));
        return m("serviceId", so.get("serviceId"));
    }

    private static Map<String, Object> addService(SalaryServer s, User u, String type, String des, String status) {
        var so = m("serviceId", s.nextId("S"), "serviceType", type, "serviceTypeDes", des, "busType", type, "status", status, "createTime", now(),
                "name", u.person.get("name"), "idNumber", u.person.get("idNumber"), "new", false, "personDetail", copy(u.person));
        u.services.add(0, so);
        return so;
    }

    /** Logs in to the bureau's account (seed): the account, or {status:error, msg}. */
    private static Map<String, Object> bureau(SalaryServer s, Req r, String accounts) {
        var acc = find(s.list(accounts), "logonId", r.get("logonId"));
        if (acc == null || r.get("passwd").isEmpty() || !r.get("passwd").equals(acc.get("passwd"))) {
            return m("status", "error", "msg", "账号或密码错误，请重新输入");
        }
        return acc;
    }

    /** The base in force in a month (bases: first month → base), or null before the first. */
    private static BigDecimal baseAt(Map<String, Object> acc, YearMonth ym) {
        BigDecimal base = null;
        for (var e : map(acc.get("bases")).entrySet()) if (!YearMonth.parse(e.getKey()).isAfter(ym)) base = dec(e.getValue());
        return base;
    }

    private static YearMonth first(Map<String, Object> acc) {
        return YearMonth.parse(map(acc.get("bases")).keySet().iterator().next());
    }

    private static Map<String, Object> detailSos(SalaryServer s, Map<String, Object> acc) {
        var rule = rule(s, s(acc.get("province")), s(acc.get("city")));
        BigDecimal total = BigDecimal.ZERO, base = BigDecimal.ZERO;
        int months = 0;
        for (var ym = first(acc); ym.isBefore(YearMonth.now()); ym = ym.plusMonths(1), months++) {
            base = baseAt(acc, ym);
            for (String[] k : KINDS) total = total.add(part(base, rule, k[1] + "PersonalFormula")).add(part(base, rule, k[1] + "CompanyFormula"));
        }
        var d = map(acc.get("detail"));
        d.putAll(m("idNumber", acc.get("logonId"), "baseLine", money(base), "uninterrupted", "" + months, "amount", money(total)));
        return d;
    }

    private static List<Object> sosRows(SalaryServer s, Map<String, Object> acc, int year) {
        var rule = rule(s, s(acc.get("province")), s(acc.get("city")));
        List<Object> rows = l();
        for (int mo = 1; mo <= 12; mo++) {
            var base = baseAt(acc, YearMonth.of(year, mo));
            if (!YearMonth.of(year, mo).isBefore(YearMonth.now()) || base == null) continue;
            Map<String, Object> b = m(), c = m(), p = m(), t = m();
            for (String[] k : KINDS) {
                BigDecimal pp = part(base, rule, k[1] + "PersonalFormula"), cc = part(base, rule, k[1] + "CompanyFormula");
                b.put(k[2], money(base));
                c.put(k[2], money(cc));
                if (rule.containsKey(k[1] + "PersonalFormula")) p.put(k[2], money(pp));
                t.put(k[2], money(pp.add(cc)));
            }
            rows.add(m("month", "" + mo, "base", b, "corp", c, "person", p, "total", t));
        }
        return rows;
    }

    /** The housing fund account: monthly deposits at the cal rule's rates, withdrawals, running balance. */
    private static Map<String, Object> housefund(SalaryServer s, Map<String, Object> acc) {
        var rule = rule(s, s(acc.get("province")), s(acc.get("city")));
        var draws = map(acc.get("draws"));
        BigDecimal balance = BigDecimal.ZERO, paid = BigDecimal.ZERO, drawn = BigDecimal.ZERO, last = BigDecimal.ZERO;
        List<Object> rows = l();
        int months = 0;
        for (var ym = first(acc); ym.isBefore(YearMonth.now()); ym = ym.plusMonths(1), months++) {
            var base = baseAt(acc, ym);
            last = part(base, rule, "housefundsPersonalFormula").add(part(base, rule, "housefundsCompanyFormula"));
            balance = balance.add(last);
            paid = paid.add(last);
            rows.add(0, m("account_dt", ym.atDay(15).toString(), "record_type", "汇缴", "incurred", money(last), "balance", money(balance)));
            if (draws.containsKey(ym.toString())) {
                var d = dec(draws.get(ym.toString()));
                balance = balance.subtract(d);
                drawn = drawn.add(d);
                rows.add(0, m("account_dt", ym.atDay(20).toString(), "record_type", "提取", "incurred", "-" + money(d), "balance", money(balance)));
            }
        }
        return m("phfTotalInfo", m("balance", money(balance), "cum_pay", money(paid), "cum_draw", money(drawn), "af_continuous", "" + months),
                "phfCompanyInfo", l(m("name", acc.get("name"), "id_number", acc.get("logonId"), "company", acc.get("company"),
                        "deposit_center", acc.get("center"), "month_pay", money(last), "detailinfo", rows)));
    }

    /** One month's payslip from the payroll template: insurances at the cal rule's rates, income tax by the monthly table. */
    private static Map<String, Object> slip(SalaryServer s, Map<String, Object> tpl, YearMonth ym) {
        var rule = rule(s, s(tpl.remove("province")), s(tpl.remove("city")));
        BigDecimal bonus = ym.getMonthValue() % num(s(tpl.remove("bonusEvery")), 1) == 0 ? dec(tpl.get("achievementBonus")) : BigDecimal.ZERO;
        BigDecimal gross = dec(tpl.get("basicSalary")).add(dec(tpl.get("subsidy"))).add(bonus);
        BigDecimal five = dec(tpl.get("fiveBase")), fund = dec(tpl.get("houseFundsBase"));
        BigDecimal personal = BigDecimal.ZERO, company = BigDecimal.ZERO, tax = BigDecimal.ZERO;
        for (String[] k : KINDS) {
            var c = part(five, rule, k[1] + "CompanyFormula");
            tpl.put(k[1] + "CompanyAmount", money(c));
            company = company.add(c);
            if (rule.containsKey(k[1] + "PersonalFormula")) {
                var p = part(five, rule, k[1] + "PersonalFormula");
                tpl.put(k[1] + "PersonalAmount", money(p));
                personal = personal.add(p);
            }
        }
        BigDecimal fundP = part(fund, rule, "housefundsPersonalFormula"), fundC = part(fund, rule, "housefundsCompanyFormula");
        var taxable = gross.subtract(personal).subtract(fundP).subtract(dec(tpl.remove("taxThreshold")));
        int[][] bands = {{3000, 3, 0}, {12000, 10, 210}, {25000, 20, 1410}, {35000, 25, 2660}, {55000, 30, 4410}, {80000, 35, 7160},
                {Integer.MAX_VALUE, 45, 15160}};
        for (int[] band : bands) {
            if (taxable.signum() > 0 && taxable.compareTo(BigDecimal.valueOf(band[0])) <= 0) {
                tax = taxable.multiply(BigDecimal.valueOf(band[1])).movePointLeft(2).subtract(BigDecimal.valueOf(band[2])).setScale(2, RoundingMode.HALF_UP);
                break;
            }
        }
        tpl.putAll(m("id", ++s.seq, "payRollName", ym.getYear() + "年" + ym.getMonthValue() + "月工资",
                "achievementBonus", money(bonus), "totalPay", money(gross), "fivePersonalTotalAmount", money(personal),
                "fiveCompanyTotalAmount", money(company), "fiveTotalAmount", money(personal.add(company)),
                "houseFundsPersonalAmount", money(fundP), "houseFundsCompanyAmount", money(fundC), "fundTotalAmount", money(fundP.add(fundC)),
                "personalIncomeTax", money(tax),
                "realPay", money(gross.subtract(personal).subtract(fundP).subtract(tax)), "salaryTime", ym.atEndOfMonth() + " 00:00:00",
                "salaryBeginTime", ym.atDay(1) + " 00:00:00", "salaryEndTime", ym.atEndOfMonth() + " 23:59:59"));
        return tpl;
    }
}
