// Stand-in for the app server's account endpoints: login, registration, SMS codes, user info, version, agreements.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import server.StubServer.Fail;
import server.StubServer.Raw;
import server.StubServer.Req;

import static server.StubServer.ROUTES;
import static server.StubServer.ok;
import static server.Store.s;

final class AccountApi {

    private static final Random RANDOM = new Random();
    private static final String[] USER_FIELDS = {"userName", "userPhone", "nickName", "headImg", "userSex", "email",
            "nationality", "permitType", "permitNumber", "expireTime", "ischeckIn", "roomId", "houseId", "hxInfo"};

    private AccountApi() {
    }

    static void register() {
        ROUTES.put("ldAppIntf/front/userAct/userFeedback.html", AccountApi::feedback);
        ROUTES.put("ldAppIntf/front/appversionAct/appversion.html", AccountApi::version);
        ROUTES.put("ldAppIntf/front/loginAct/login.html", AccountApi::login);
        ROUTES.put("ldAppIntf/front/loginAct/loginOut.html", r -> {
            Store.user(r.get("userId"));
            return ok(null, "退出登录成功", "Logged out");
        });
        ROUTES.put("ldAppIntf/front/loginAct/sendRegCode.html", AccountApi::sms);
        ROUTES.put("ldAppIntf/front/loginAct/register.html", AccountApi::signUp);
        ROUTES.put("ldAppIntf/front/userAct/forgetWord.html", AccountApi::findPwd);
        ROUTES.put("ldAppIntf/front/systemTypeAct/getAgreements.html", AccountApi::agreement);
        ROUTES.put("ldAppIntf/front/userAct/getHxUserInfo.html", AccountApi::ease);
        ROUTES.put("ldAppIntf/front/userAct/userInfo.html", r -> ok(userInfo(Store.user(r.get("userId"))), "获取成功", "Success"));
        ROUTES.put("ldAppIntf/front/userAct/updateUser.html", AccountApi::changeUser);
        ROUTES.put("ldAppIntf/front/systemTypeAct/getPermitTypes.html", r -> ok(types("permitTypes"), "获取成功", "Success"));
        ROUTES.put("ldAppIntf/front/userAct/resetPassWord.html", AccountApi::changePwd);
    }

    /** {"systemTypeBeans": [...]} of a list in the data file (ComplaintTypeBean). */
    static JsonObject types(String key) {
        JsonObject o = new JsonObject();
        o.add("systemTypeBeans", Store.arr(key).deepCopy());
        return o;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("userInfoBean", user.deepCopy());
        return o;
    }

    private static Object feedback(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        if (r.get("userContent").isEmpty()) throw new Fail("请输入反馈内容", "Please enter your feedback");
        JsonObject f = new JsonObject();
        f.addProperty("userId", s(user, "userId"));
        f.addProperty("userContent", r.get("userContent"));
        f.addProperty("createTime", Store.now("yyyy-MM-dd HH:mm"));
        Store.feedbacks.add(f);
        return ok(null, "提交成功", "Submitted");
    }

    private static Object version(Req r) {
        JsonObject v = Store.data.getAsJsonObject("version").deepCopy();
        v.addProperty("appUrl", s(v, "appUrl").replace(Store.base, StubServer.downloads)); // served by the download port
        v.addProperty("isNewVersion", compare(r.get("versionNumber"), s(v, "versionNumber")) < 0 ? "1" : "0");
        return ok(v, "获取成功", "Success");
    }

    /** Compares dotted version numbers part by part ("1.9" < "1.10"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(i < x.length ? x[i] : ""), num(i < y.length ? y[i] : ""));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    private static Object login(Req r) {
        JsonObject account = Store.accounts.get(r.get("loginName"));
        if (account == null) throw new Fail("账号不存在", "This account does not exist");
        if (!s(account, "password").equals(r.get("passWord"))) throw new Fail("账号或密码错误", "Wrong account or password");
        account.addProperty("diviceToken", r.get("diviceToken"));
        return ok(userInfo(account.getAsJsonObject("userInfoBean")), "登录成功", "Logged in");
    }

    private static Object sms(Req r) {
        String phone = r.get("userPhone");
        if (phone.isEmpty()) throw new Fail("请输入手机号或邮箱", "Please enter a phone number or email");
        boolean known = Store.accounts.containsKey(phone);
        if (r.get("flag").equals("1") && known) throw new Fail("该账号已注册", "This account is already registered");
        if (r.get("flag").equals("2") && !known) throw new Fail("该账号未注册", "This account is not registered");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Store.smsCodes.put(phone, code);
        JsonObject v = new JsonObject();
        v.addProperty("sendTime", Store.now("yyyy-MM-dd HH:mm"));
        v.addProperty("verificationCode", code);
        JsonObject o = new JsonObject();
        o.add("verificationBean", v);
        return ok(o, "验证码已发送", "The code has been sent");
    }

    private static Object signUp(Req r) {
        String name = r.get("loginName");
        if (name.isEmpty() || r.get("password").isEmpty()) throw new Fail("请输入账号和密码", "Please enter an account and a password");
        if (Store.accounts.containsKey(name)) throw new Fail("该账号已注册", "This account is already registered");
        checkCode(name, r.get("verificationCode"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", Store.newId());
        for (String f : USER_FIELDS) user.addProperty(f, "");
        user.addProperty(name.contains("@") ? "email" : "userPhone", name);
        user.addProperty("nickName", name);
        user.addProperty("ischeckIn", "0");
        user.addProperty("unReadCount", "0");
        JsonObject account = new JsonObject();
        account.addProperty("loginName", name);
        account.addProperty("password", r.get("password"));
        account.add("userInfoBean", user);
        Store.addAccount(account);
        return ok(null, "注册成功", "Registered");
    }

    private static Object findPwd(Req r) {
        JsonObject account = Store.accounts.get(r.get("userPhone"));
        if (account == null) throw new Fail("该账号未注册", "This account is not registered");
        if (r.get("newPassword").isEmpty()) throw new Fail("请输入新密码", "Please enter a new password");
        checkCode(r.get("userPhone"), r.get("verificationCode"));
        account.addProperty("password", r.get("newPassword"));
        return ok(null, "密码已重置", "Your password has been reset");
    }

    /** Takes the code that was sent for the account, once; any other code is refused. */
    private static void checkCode(String account, String code) {
        if (code.isEmpty() || !code.equals(Store.smsCodes.get(account))) throw new Fail("验证码错误", "Wrong verification code");
        Store.smsCodes.remove(account);
    }

    private static Object changePwd(Req r) {
        String userId = s(Store.user(r.get("userId")), "userId");
        for (JsonObject account : Store.accounts.values()) {
            if (!s(account.getAsJsonObject("userInfoBean"), "userId").equals(userId)) continue;
            if (!s(account, "password").equals(r.get("oldPassword"))) throw new Fail("原密码错误", "The old password is wrong");
            if (r.get("newPassword").isEmpty()) throw new Fail("请输入新密码", "Please enter a new password");
            account.addProperty("password", r.get("newPassword"));
        }
        return ok(null, "密码修改成功", "Password changed");
    }

    private static Object agreement(Req r) {
        JsonObject page = Store.data.getAsJsonObject("agreements").getAsJsonObject(r.get("paramkey"));
        if (page == null) return new Raw(404, "text/plain", new byte[0]);
        boolean en = r.get("flag").equals("en");
        String html = "<!DOCTYPE html><html lang=\"" + (en ? "en" : "zh") + "\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + s(page, en ? "en" : "ch") + "</body></html>";
        return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Chat name and avatar: "user" + userId for app users, otherwise a sales agent of the data file. */
    private static Object ease(Req r) {
        String name = r.get("loginName");
        JsonObject u = name.startsWith("user") ? Store.users.get(name.substring(4)) : null;
        JsonObject o = new JsonObject();
        if (u != null) {
            o.addProperty("nickName", s(u, "nickName"));
            o.addProperty("headImg", s(u, "headImg"));
        } else {
            JsonElement sale = Store.data.getAsJsonObject("sales").get(name);
            if (sale == null) throw new Fail("用户不存在", "User not found");
            o = sale.getAsJsonObject().deepCopy();
        }
        return ok(o, "获取成功", "Success");
    }

    /** Saves the profile. The name shown is the nickname; sex and permit type come as codes and are kept as English labels, as the app compares them. */
    private static Object changeUser(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        if (r.get("userPhone").isEmpty()) throw new Fail("请输入手机号", "Please enter a phone number");
        for (String f : new String[]{"userName", "userPhone", "headImg", "permitNumber", "expireTime", "nationality", "email"}) {
            if (r.p.containsKey(f)) user.addProperty(f, r.get(f));
        }
        if (!r.get("userName").isEmpty()) user.addProperty("nickName", r.get("userName"));
        String sex = r.get("userSex");
        if (!sex.isEmpty()) user.addProperty("userSex", sex.equals("1") ? "Male" : sex.equals("2") ? "Female" : "Secret");
        JsonObject type = Store.find("permitTypes", "typeId", r.get("permitType"));
        if (type != null) user.addProperty("permitType", s(type, "typeNameEn"));
        return ok(null, "保存成功", "Saved");
    }
}
