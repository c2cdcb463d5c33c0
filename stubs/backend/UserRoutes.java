// Replacement for the 薪酬宝 backend (https://www.salary-service.example/), which can't be had:
// accounts (register, log in, codes, passwords, trade password, authenticator, real name, bindings),
// the account balance and statement, version check and APK, feedback, customer service, tasks and messages.
package backend;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.SalaryServer.*;

/**
 * Registers account, balance, version, file, feedback, customer-service, task and message handlers
 * on a SalaryServer through its pub and on methods. Each handler reads request fields, checks
 * them, throws Fail with a message on bad input, changes User objects held by the server and
 * returns maps built with m. Some calls must come in order: rs/auth.json stores the device in
 * resets before rs/spwd.json can set a password. sendCode/auth.json sets tradeReset before
 * resetPwd.json. The authenticator must be opened, then bound, then closed, and bind and close
 * check the TOTP code from totp.
 */
final class UserRoutes {
    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static void install(SalaryServer s) {
        s.pub("POST es-user/s/sendSms", r -> {
            String id = phone(r.get("loginId"));
            if (s.byLogon(id) != null) throw new Fail("该手机号已注册");
            s.sendCode(id);
            return m();
        });
        s.pub("POST es-user/s/reg.json", r -> {
            String id = phone(r.get("loginId")), pwd = password(r.get("password"));
            if (s.byLogon(id) != null) throw new Fail("该手机号已注册");
            if (!pwd.equals(r.get("retryPwd"))) throw new Fail("两次输入的密码不一致");
            if (!r.get("userType").matches("PERSON|CORP|AGENT_ORG")) throw new Fail("请选择用户类型");
            s.checkCode(id, r.get("code"));
            return login(s, r, s.users.get(s.createUser(id, pwd, r.get("userType"))));
        });
        s.pub("POST es-user/s/login.json", r -> {
            User u = s.byLogon(r.need("logonId", "请输入账号"));
            if (u == null || !u.password.equals(r.get("passwd"))) throw new Fail("账号或密码错误");
            return login(s, r, u);
        });
        s.pub("GET es-user/s/logout.json", r -> {
            s.sessions.remove(r.token);
            return m();
        });
        s.on("GET es-user/u/home.json", r -> m("logonedUser", view(r.user)));

        // codes and passwords
        s.pub("POST es-user/sendCode.json", r -> {
            String id = account(r.get("logonId"));
            User u = s.byLogon(id);
            if ("RESET".equals(r.get("busType")) && u == null) throw new Fail("该账号未注册");
            if ("BIND".equals(r.get("busType")) && u != null) throw new Fail("该账号已被绑定");
            s.sendCode(id);
            return m();
        });
        s.pub("POST es-user/rs/auth.json", r -> {
            String id = r.need("loginId", "请输入账号");
            User u = s.byLogon(id);
            if (u == null) throw new Fail("该账号未注册");
            s.checkCode(id, r.get("code"));
            s.resets.put(r.device, u.userId);
            return m();
        });
        s.pub("POST es-user/rs/spwd.json", r -> {
            User u = s.users.get(s.resets.get(r.device));
            if (u == null) throw new Fail("请先验证手机验证码");
            u.password = password(r.get("password"));
            s.resets.remove(r.device);
            return m();
        });
        s.on("POST es-user/info/passwd.json", r -> {
            if (!r.user.password.equals(r.get("oldPwd"))) throw new Fail("原密码错误");
            String pwd = password(r.get("newPwd"));
            if (pwd.equals(r.user.password)) throw new Fail("新密码不能与原密码相同");
            r.user.password = pwd;
            return m();
        });
        s.on("POST es-user/sendCode/send.json", r -> {
            s.sendCode(own(r));
            return m();
        });
        s.on("POST es-user/sendCode/auth.json", r -> {
            s.checkCode(own(r), r.get("code"));
            r.user.tradeReset = true;
            return m();
        });
        s.on("POST es-user/tradepwd/setPwd.json", r -> {
            if (r.user.tradePwd != null) throw new Fail("交易密码已设置");
            r.user.tradePwd = tradePwd(r.get("pwd"));
            return m();
        });
        s.on("POST es-user/tradepwd/modifyPwd.json", r -> {
            if (!r.get("oldPwd").equals(r.user.tradePwd)) throw new Fail("原交易密码错误");
            String pwd = tradePwd(r.get("newPwd"));
            if (pwd.equals(r.user.tradePwd)) throw new Fail("新交易密码不能与原交易密码相同");
            r.user.tradePwd = pwd;
            return m();
        });
        s.on("POST es-user/tradepwd/resetPwd.json", r -> {
            if (!r.user.tradeReset) throw new Fail("请先验证手机验证码");
            r.user.tradePwd = tradePwd(r.get("pwd"));
            r.user.tradeReset = false;
            return m();
        });
        s.on("POST es-user/i/bind.json", r -> {
            String id = account(r.get("logonId"));
            User other = s.byLogon(id);
            if (other != null && other != r.user) throw new Fail("该账号已被绑定");
            s.checkCode(id, r.get("code"));
            if (id.contains("@")) r.user.email = id;
            else r.user.mobile = id;
            return m("logonedUser", view(r.user));
        });
        s.on("POST es-user/authID.json", r -> {
            String name = r.need("realName", "请输入真实姓名"), id = r.get("IDNum").toUpperCase();
            if (!validId(id)) throw new Fail("身份证号码格式不正确");
            r.user.realName = name;
            r.user.name = name;
            r.user.idNo = id;
            r.user.authed = true;
            return m("logonedUser", view(r.user));
        });

        // authenticator (TOTP, RFC 6238)
        s.on("GET es-user/hermes/getStatus.json", r -> hermes(r.user));
        s.on("GET es-user/hermes/open.json", r -> {
            if ("NOTOPEN".equals(r.user.hermes)) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 16; i++) b.append(B32.charAt(RND.nextInt(32)));
                r.user.secret = b.toString();
                r.user.hermes = "OPEN_AND_NOTBIND";
            }
            return hermes(r.user);
        });
        s.on("POST es-user/hermes/bind.json", r -> {
            if (!"OPEN_AND_NOTBIND".equals(r.user.hermes)) throw new Fail("请先开启身份验证器");
            totp(r.user.secret, r.get("validationCode"));
            r.user.hermes = "OPEN_AND_BIND";
            return m("hermesStatus", r.user.hermes, "hermesBindResult", m("valid", true, "strictValid", true, "opened", true));
        });
        s.on("POST es-user/hermes/close.json", r -> {
            if (!"OPEN_AND_BIND".equals(r.user.hermes)) throw new Fail("身份验证器未开启");
            totp(r.user.secret, r.get("validationCode"));
            r.user.hermes = "NOTOPEN";
            r.user.secret = null;
            return hermes(r.user);
        });

        // account
        s.on("GET es-user/account/queryAccount.json", r -> {
            List<Map<String, Object>> rows = ledger(r.user);
            return m("accountNo", "A" + r.user.userId, "accountParam", m("balance", rows.isEmpty() ? "0.00" : rows.get(0).get("balance")));
        });
        s.on("GET es-user/account/queryAccountHistory.query", r -> m("rs", ledger(r.user)));
        s.on("POST es-user/recharge/recharge.json", r -> {
            String channel = r.need("channel", "请选择支付方式");
            var amount = new BigDecimal(r.get("amount").matches("\\d+(\\.\\d{1,2})?") ? r.get("amount") : "0");
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal("50000")) > 0) throw new Fail("充值金额应在0.01～50000元之间");
            String no = s.nextId("R");
            r.user.recharges.add(m("orderNo", no, "amount", money(amount), "channel", channel, "status", "UNPAID", "createTime", now()));
            return m("orderNumber", no, "chargeJson", SalaryServer.charge(no, amount, channel, "账户充值"));
        });

        // version, download, uploaded files, feedback, customer service
        s.pub("GET cms/vc/xcb_android/", r -> m("up", newer(s.version, r.rest), "version", s.version,
                "description", s.seed.getAsJsonObject("version").get("description").getAsString(),
                "url", r.base + "download/xcb_android-" + s.version + ".apk"));
        s.pub("GET download/", r -> {
            if (!r.rest.equals("xcb_android-" + s.version + ".apk")) throw new Fail(404, "文件不存在");
            byte[] apk = new byte[48 * 1024];
            new Random(s.version.hashCode()).nextBytes(apk);
            System.arraycopy(new byte[]{'P', 'K', 3, 4}, 0, apk, 0, 4);
            return new Raw(apk, "application/vnd.android.package-archive");
        });
        s.pub("GET files/", r -> {
            byte[] b = s.uploads.get(r.rest);
            if (b == null) throw new Fail(404, "文件不存在");
            return new Raw(b, "image/jpeg");
        });
        s.pub("POST es-user/s/feedback.json", r -> {
            if (r.get("content").isEmpty()) return new Bare(m("status", "error", "msg", "请填写反馈内容"));
            s.feedback.add(m("userId", r.user == null ? null : r.user.userId, "content", r.get("content"), "createTime", now()));
            return new Bare(m("status", "success", "msg", "感谢您的反馈"));
        });
        s.on("GET es-api/feed/im/cslist", r -> {
            List<Object> cs = SalaryServer.copy(s.seed.get("customerService"));
            return m("csList", cs, "csUid", cs.get(Math.floorMod(r.user.userId.hashCode(), cs.size())));
        });

        // tasks and messages
        s.on("GET es-api/feed/task.json", r -> m("rs", page(byStatus(r.user.tasks, r.get("status")), r.get("pageNo"), r.get("pageSize"))));
        s.on("GET es-api/feed/task/check", r -> m("count", byStatus(r.user.tasks, "NEW,PROCESSING").size()));
        s.on("GET es-api/feed/message.json", r -> m("rs", page(byStatus(r.user.messages, r.get("status")), r.get("pageNo"), r.get("pageSize"))));
        s.on("GET es-api/feed/message/check", r -> m("count", byStatus(r.user.messages, "SENDED").size()));
        s.on("GET es-api/feed/message/detail/", r -> {
            Map<String, Object> msg = find(r.user.messages, "id", r.rest);
            if (msg == null) throw new Fail("消息不存在");
            msg.put("status", "READED");
            msg.put("lastModifyDt", now());
            return m("message", msg);
        });
    }

    private static Map<String, Object> login(SalaryServer s, Req r, User u) {
        r.newToken = s.loginToken(u.userId);
        return m("logonedUser", view(u), "token", r.newToken);
    }

    private static String password(String v) {
        if (v.length() < 6 || v.length() > 20) throw new Fail("密码长度应为6～20位");
        return v;
    }

    private static String tradePwd(String v) {
        if (!v.matches("\\d{6}")) throw new Fail("交易密码应为6位数字");
        return v;
    }

    private static String account(String v) {
        if (!v.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("请输入正确的手机号或邮箱");
        return v;
    }

    /** The logged-in user's own phone or email: the one asked, or the phone when none is given. */
    private static String own(Req r) {
        String id = r.get("logonId");
        if (id.isEmpty()) return r.user.mobile;
        if (!id.equals(r.user.mobile) && !id.equals(r.user.email)) throw new Fail("账号与当前用户不符");
        return id;
    }

    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static boolean newer(String server, String asked) {
        String[] a = server.split("\\D+"), b = asked.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i], 0) : 0, y = i < b.length ? num(b[i], 0) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static Map<String, Object> hermes(User u) {
        return m("hermesStatus", u.hermes, "hermesCode", "OPEN_AND_NOTBIND".equals(u.hermes) ? u.secret : null);
    }

    private static void totp(String secret, String code) throws Exception {
        byte[] key = new byte[secret.length() * 5 / 8];
        for (int i = 0, buf = 0, bits = 0, n = 0; i < secret.length(); i++) {
            buf = buf << 5 | B32.indexOf(secret.charAt(i));
            if ((bits += 5) >= 8) key[n++] = (byte) (buf >> (bits -= 8));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        long step = System.currentTimeMillis() / 30000;
        for (long t = step - 1; t <= step + 1; t++) {
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(t).array());
            int v = (ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff) % 1000000;
            if (String.format("%06d", v).equals(code)) return;
        }
        throw new Fail("动态口令错误");
    }

    /** The statement, newest first, with the balance after each entry. */
    static List<Map<String, Object>> ledger(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, Object> e : u.ledger) {
            BigDecimal amount = dec(e.get("amount"));
            balance = "IN".equals(e.get("direction")) ? balance.add(amount) : balance.subtract(amount);
            Map<String, Object> row = m("id", "L" + (rows.size() + 1), "serial_num", rows.size() + 1, "balance", money(balance));
            row.putAll(e);
            rows.add(0, row);
        }
        return rows;
    }

    private static List<Map<String, Object>> byStatus(List<Map<String, Object>> list, String status) {
        Set<String> wanted = new HashSet<>(Arrays.asList(status.split(",")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list) if (status.isEmpty() || wanted.contains(s(o.get("status")))) out.add(o);
        return out;
    }
}
