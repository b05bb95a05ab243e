// Stand-in for the salon's backend server, written from the app's calls and the backend contract they follow:
// one handler per API path; each reply is computed from the request and the in-memory Store.
package backend;

import backend.Store.*;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The API: path -> handler. All handlers run under the Store's lock. */
final class Api {
    interface Handler { J handle(BackendServer.Req r); }

    private final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private static final String BASE = BackendServer.BASE_URL;

    Api(Store s) {
        this.s = s;
        on("/meirong/auth/sendSmsForLogin", this::sendSms);
        on("/meirong/auth/signin", this::signin);
        on("/meirong/account/resetPassword", this::resetPassword);
        on("/meirong/account/forgetResetPassword", this::forgetResetPassword);
        on("/meirong/account/update", this::update);
        on("/meirong/account/updateBaseMsg", this::updateBaseMsg);
        on("/meirong/account/updateMd5", this::updateMd5);
        on("/file/upload", this::upload);
        on("/meirong/account/getCurrentAppVersion", this::appVersion);
        on("/meirong/account/getMessage", this::messages);
        on("/meirong/account/getCurrentMessage", this::currentMessage);
        on("/meirong/mymsg/getUserDetail", this::userDetail);
        on("/meirong/usermsg/getUserMsg", this::userMsg);
        on("/meirong/usermsg/getServiceCount", this::serviceCount);
        on("/meirong/usermsg/getServiceCountMsg", this::serviceCountMsg);
        on("/meirong/usermsg/listUserService", this::listUserService);
        on("/meirong/usermsg/findBeautyPreferences", this::preferences);
        on("/meirong/usermsg/saveUserInformation", this::saveUserInformation);
        on("/meirong/usermsg/addUserRemark", this::addRemark);
        on("/meirong/usermsg/saveCustomerFeedback", this::feedback);
        on("/meirong/usermsg/getAccountMsg", this::accountMsg);
        on("/salon/usermsg/getUsers", this::users);
        on("/meirong/reserve/getStoreBusinessHours", this::businessHours);
        on("/meirong/reserve/loadEditReserveUi", this::loadEditUi);
        on("/meirong/reserve/loadEditExistReserveUi", this::loadEditExistUi);
        on("/meirong/reserve/userReserve", this::userReserve);
        on("/meirong/reserve/editReserves", this::editReserve);
        on("/meirong/reserve/getMyReservesPage", this::reservesPage);
        on("/meirong/reserve/getMyReserves", this::reserves);
        on("/meirong/reserve/detailReserve", this::detailReserve);
        on("/meirong/reserve/cancelReserve", this::cancelReserve);
        on("/meirong/reserve/finishWork", this::finishWork);
        on("/meirong/usermsg/listUserEffictivity", this::effectiveCards);
        on("/meirong/usermsg/activateTicket", this::activateTicket);
        on("/meirong/usermsg/listUserCardItem", this::cardItems);
        on("/meirong/usermsg/userCouponItems", this::couponItems);
        on("/meirong/usermsg/userCouponList", this::couponList);
        on("/meirong/usermsg/myOrderList", this::orders);
        on("/meirong/usermsg/loadConsumerDetails", this::consumerDetails);
        on("/meirong/beautyClass/showSlidePic", this::slides);
        on("/meirong/beautyClass/projectPage2", this::projects);
        on("/meirong/beautyClass/listServiceByStair", this::serviceByStair);
        on("/meirong/beautyClass/listServiceByStair2", this::serviceByStair);
        on("/salon/serviceClass/getDetailService", this::serviceDetail);
    }

    private void on(String path, Handler h) { routes.put(path, h); }

    boolean knows(String path) { return routes.containsKey(path); }

    String call(BackendServer.Req r) {
        Handler h = routes.get(r.path);
        synchronized (s) { return h.handle(r).json(); }
    }

    // ---- helpers -----------------------------------------------------------------------------
    private static J expired() { return J.fail("0254", "登录已过期，请重新登录"); }

    private static J bad(String msg) { return J.fail("1001", msg); }

    private Client user(BackendServer.Req r) { return s.byToken(r.p("token")); }

    /** For calls whose token goes through helpers missing from the app: token first, else the id parameter. */
    private Client userOrId(BackendServer.Req r, String idKey) {
        Client c = user(r);
        return c != null ? c : s.clients.get(r.i(idKey, -1));
    }

    private J page(BackendServer.Req r, String listKey, List<?> rows) {
        int size = r.i("size", 10), sum = rows.size();
        if (size <= 0) size = 10;
        if (sum == 0) return J.ok().put("nowPage", 0).put("sumPage", 0).put("sum", 0).put(listKey, Collections.emptyList());
        int page = Math.max(1, r.i("requestPage", 1)), from = Math.min(sum, (page - 1) * size);
        return J.ok().put("nowPage", page).put("sumPage", (sum + size - 1) / size).put("sum", sum)
                .put(listKey, rows.subList(from, Math.min(sum, from + size)));
    }

    private static LocalDateTime dateTime(String v) {
        try { return LocalDateTime.parse(v.trim(), Store.DT); } catch (Exception e) { return null; }
    }

    private static LocalDate date(String v) {
        try { return LocalDate.parse(v.trim(), Store.D); } catch (Exception e) { return null; }
    }

    private static Integer num(String v) {
        try { return (int) Math.round(Double.parseDouble(v.trim())); } catch (Exception e) { return null; }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A fresh random 6-digit code replaces any earlier one for the phone and goes out through the SMS gateway. */
    private void newCode(Map<String, String> codes, String mobile) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(mobile, code);
        SmsGateway.send(mobile, code);
    }

    private String validPhone(String m) {
        if (!m.matches("1\\d{10}")) return "请输入正确的11位手机号码";
        return s.byMobile(m) == null ? "该手机号尚未在门店登记，请联系门店开通" : null;
    }

    private static String passwordProblem(String p) {
        return p.length() < 6 || p.length() > 20 ? "密码长度应为6-20位" : null;
    }

    // ---- auth and account --------------------------------------------------------------------
    private J sendSms(BackendServer.Req r) {
        String m = r.p("mobile").trim(), why = validPhone(m);
        if (why != null) return bad(why);
        newCode(s.loginCodes, m);
        return J.ok("验证码已发送");
    }

    private J signin(BackendServer.Req r) {
        String m = r.p("mobile").trim(), why = validPhone(m);
        if (why != null) return bad(why);
        Client c = s.byMobile(m);
        if ("password".equals(r.p("type"))) {
            if (!c.password.equals(r.p("password"))) return bad("手机号或密码错误");
        } else {
            String code = s.loginCodes.get(m);
            if (code == null) return bad("请先获取短信验证码");
            if (!code.equals(r.p("smsCode").trim())) return bad("验证码错误，请重新输入");
            s.loginCodes.remove(m);
        }
        byte[] t = new byte[16];
        rnd.nextBytes(t);
        String token = "t" + hex(t);
        s.tokens.put(token, c.id);
        int first = c.loggedInBefore ? 0 : 1;
        c.loggedInBefore = true;
        J userVO = J.obj().put("id", c.id).put("storeId", String.valueOf(s.storeId)).put("mobile", c.mobile)
                .put("name", c.name).put("nick", c.nick).put("sex", c.sex).put("avatar", c.avatar).put("dignity", c.dignity)
                .put("dignityId", 1).put("dutyId", 0).put("developId", 0).put("firstNamePY", c.initial)
                .put("localAddress", "").put("password", "").put("status", true).put("lastComeTime", System.currentTimeMillis());
        J info = J.obj().put("height", c.height == 0 ? "" : String.valueOf(c.height)).put("weight", c.weight == 0 ? "" : String.valueOf(c.weight))
                .put("birthday", c.birthday == 0 ? "" : Store.dateOf(c.birthday).format(Store.D)).put("weddingday", c.weddingday)
                .put("addressDefaultId", c.addressDefaultId).put("addressFull", "").put("email", c.email).put("habit", c.habit)
                .put("mark", c.mark).put("ancestralHome", "").put("bloodType", "").put("economic", "").put("friends", "")
                .put("health", "").put("period", "").put("constellationId", "");
        J store = J.obj().put("id", String.valueOf(s.storeId)).put("name", s.storeName).put("addressFull", s.storeAddress)
                .put("contact", s.storePhone).put("tradBeginTime", s.open.format(Store.HMS)).put("tradEndTime", s.close.format(Store.HMS))
                .put("status", "true").put("type", "1").put("fileVOList", Collections.emptyList())
                .put("storeBedVOList", Collections.emptyList()).put("storeRoomVOList", Collections.emptyList());
        J details = J.obj().put("userVO", userVO).put("userInformationVO", info).put("storeVO", store)
                .put("biasTagList", Collections.emptyList()).put("weddingday", c.weddingday).put("birthday", info.o.get("birthday"))
                .put("headImg", c.avatar).put("cityVo", "");
        return J.ok("登录成功").put("token", token).put("firstLogin", first)
                .put("jgUserName", "u" + c.mobile).put("jgPassword", "jg" + c.id + "pw").put("jgNickName", c.nick.isEmpty() ? c.name : c.nick)
                .put("jgAvatar", c.avatar).put("jgStaffAppKey", "").put("jgUserAppKey", "")
                .put("owlMagicFileUploadUrl", BASE + "/file/upload").put("owlMagicFileDownloadUrl", BASE + "/file/")
                .put("userDetails", details);
    }

    private J forgetResetPassword(BackendServer.Req r) {
        String m = r.p("mobile").trim(), why = validPhone(m);
        if (why != null) return bad(why);
        newCode(s.resetCodes, m);
        return J.ok("验证码已发送");
    }

    private J resetPassword(BackendServer.Req r) {
        String pw = r.has("captcha") ? r.p("password") : r.p("newPassword");
        if (r.has("captcha")) {                          // forgotten password: mobile + SMS code
            String m = r.p("mobile").trim(), why = validPhone(m);
            if (why != null) return bad(why);
            String code = s.resetCodes.get(m);
            if (code == null || !code.equals(r.p("captcha").trim())) return bad("验证码错误，请重新输入");
            if (passwordProblem(pw) != null) return bad(passwordProblem(pw));
            s.resetCodes.remove(m);
            s.byMobile(m).password = pw;
            return J.ok("修改成功");
        }
        Client c = user(r);
        if (c == null) return expired();
        if (!c.password.equals(r.p("oldPassword"))) return bad("原密码不正确");
        if (passwordProblem(pw) != null) return bad(passwordProblem(pw));
        c.password = pw;
        return J.ok("修改成功");
    }

    private J update(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        String type = r.p("type"), v = r.p("changeInformation").trim();
        Integer n = num(v);
        switch (type) {
            case "nick": case "name":
                if (v.isEmpty() || v.length() > 20) return bad(("nick".equals(type) ? "昵称" : "姓名") + "应为1-20个字");
                if ("nick".equals(type)) c.nick = v; else c.name = v;
                break;
            case "sex":
                if (!v.equals("m") && !v.equals("w")) return bad("性别参数不正确（m或w）");
                c.sex = v;
                break;
            case "height":
                if (n == null || n < 50 || n > 250) return bad("身高应在50-250cm之间");
                c.height = n;
                break;
            case "weight":
                if (n == null || n < 20 || n > 300) return bad("体重应在20-300kg之间");
                c.weight = n;
                break;
            case "weddingday":
                if (!v.isEmpty() && date(v) == null) return bad("结婚纪念日格式应为yyyy-MM-dd");
                c.weddingday = v;
                break;
            case "addressDefaultId":
                if (n == null || n <= 0) return bad("常驻地区代码不正确");
                c.addressDefaultId = n;
                break;
            case "birthday":
                if (date(v) == null) return bad("生日格式应为yyyy-MM-dd");
                c.birthday = Store.epochMillis(date(v));
                break;
            default:
                return bad("不支持的修改类型：" + type);
        }
        return J.ok("修改成功");
    }

    private J updateBaseMsg(BackendServer.Req r) {
        Client c = userOrId(r, "customerId");
        if (c == null) return expired();
        if ("birthday".equals(r.p("type"))) {
            LocalDate d = date(r.p("birthday"));
            if (d == null) return bad("生日格式应为yyyy-MM-dd");
            c.birthday = Store.epochMillis(d);
            c.birthdayType = "1".equals(r.p("birthdayType")) ? "1" : "2";
        } else if ("beautyLike".equals(r.p("type"))) {
            c.prefIds = knownPrefs(r.p("beautyPreferencesIds"));
        } else {
            return bad("不支持的修改类型：" + r.p("type"));
        }
        return J.ok("修改成功");
    }

    private String knownPrefs(String csv) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : csv.split(","))
            for (Store.Pref p : s.prefs) if (String.valueOf(p.id).equals(id.trim())) ids.add(id.trim());
        return String.join(",", ids);
    }

    private J upload(BackendServer.Req r) {
        byte[] data = null;
        String b64 = r.p("byBase64").trim();
        if (!b64.isEmpty()) {
            if (b64.contains("%")) b64 = BackendServer.percentDecode(b64, false);   // the app URL-encodes it once more
            int comma = b64.indexOf("base64,");
            if (comma >= 0) b64 = b64.substring(comma + 7);
            try {
                data = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
            } catch (IllegalArgumentException e) {
                return bad("图片数据不是有效的Base64编码");
            }
        } else if (!r.files.isEmpty()) {
            data = r.files.values().iterator().next();
        }
        if (data == null || data.length == 0) return bad("没有收到图片数据（byBase64为空）");
        String md5;
        try {
            md5 = hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.files.put(md5, data);
        return J.ok().put("md5", md5).put("fileUrl", BASE + "/file/" + md5);
    }

    private J updateMd5(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        String md5 = r.p("md5").trim().toLowerCase();
        if (!s.files.containsKey(md5)) return bad("头像文件不存在，请重新上传");
        c.avatar = BASE + "/file/" + md5;
        return J.ok("头像已更新");
    }

    /** Dotted numeric version as int list, or null when it isn't one (e.g. "null"). */
    private static List<Integer> version(String v) {
        if (!v.trim().matches("\\d+(\\.\\d+)*")) return null;
        List<Integer> out = new ArrayList<>();
        for (String x : v.trim().split("\\.")) out.add(Integer.parseInt(x));
        return out;
    }

    private static int compare(List<Integer> a, List<Integer> b) {
        for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
            int x = i < a.size() ? a.get(i) : 0, y = i < b.size() ? b.get(i) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private J appVersion(BackendServer.Req r) {
        int appType = r.i("appType", 2);
        List<Integer> cur = version(r.p("currentVersion"));
        Version latest = null;
        boolean mandatory = false;
        for (Version v : s.versions) {
            if (v.appType != appType) continue;
            if (latest == null || compare(version(v.version), version(latest.version)) > 0) latest = v;
            if (v.mandatory && cur != null && compare(version(v.version), cur) > 0) mandatory = true;
        }
        if (latest == null) return bad("未知的应用类型：" + appType);
        boolean alert = cur == null || compare(version(latest.version), cur) > 0;
        Client c = user(r);
        return J.ok().put("alertUpdate", alert).put("mandatoryUpdate", mandatory).put("latestVersion", latest.version)
                .put("currentVersion", r.p("currentVersion")).put("updateMsg", alert ? latest.msg : "当前已是最新版本")
                .put("currentCity", "深圳").put("currentStore", s.storeName).put("currentMobile", c == null ? "" : c.mobile);
    }

    private J messages(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            Message m = c.messages.get(i);
            rows.add(J.obj().put("title", m.title).put("message", m.text).put("createDate", m.time));
        }
        return page(r, "messageList", rows);
    }

    private J currentMessage(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Message last = c.messages.isEmpty() ? new Message("", "", "") : c.messages.get(c.messages.size() - 1);
        Staff st = s.staff(c.staffId) != null ? s.staff(c.staffId) : s.staff.get(0), boss = s.staff(204);
        return J.ok().put("createDate", last.time).put("message", last.text)
                .put("imStaffMobile", st.mobile).put("imStaffAvatar", st.img()).put("imStaffUserName", "s" + st.id)
                .put("imStaffImgPath", st.img()).put("imStaffNickname", st.nick.isEmpty() ? st.name : st.nick).put("imStaffPwd", "jg" + st.id + "pw")
                .put("imConsumerHotline", Collections.singletonList(s.storePhone))
                .put("imStaffDZMobile", boss.mobile).put("imStaffDZAvatar", boss.img()).put("imStaffDZUserName", "s" + boss.id)
                .put("imStaffDZPwd", "jg" + boss.id + "pw").put("imStaffDZNickname", boss.name);
    }

    // ---- profile and client data -------------------------------------------------------------
    private List<J> prefList(String csv) {
        List<J> out = new ArrayList<>();
        for (String id : csv.split(","))
            for (Store.Pref p : s.prefs)
                if (String.valueOf(p.id).equals(id.trim())) out.add(J.obj().put("id", String.valueOf(p.id)).put("name", p.name).put("type", p.type));
        return out;
    }

    private int countOf(Client c, int status) { return s.reservationsOf(c, status).size(); }

    private J userDetail(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Staff exclusive = s.staff(c.staffId);
        // no avatar yet: left out (null), which the info screen's image loader takes, unlike ""
        J userVO = J.obj().put("id", c.id).put("storeId", String.valueOf(s.storeId))
                .put("avatar", c.avatar.isEmpty() ? com.google.gson.JsonNull.INSTANCE : c.avatar).put("name", c.name)
                .put("nick", c.nick).put("sex", c.sex).put("dignity", c.dignity).put("dignityId", 1).put("mobile", c.mobile)
                .put("staffId", exclusive == null ? 0 : exclusive.id).put("firstNamePY", c.initial).put("localAddress", "")
                .put("status", true).put("password", "");
        LocalDate wedding = date(c.weddingday);
        J info = J.obj().put("birthday", c.birthday).put("birthdayType", c.birthdayType).put("height", c.height).put("weight", c.weight)
                .put("addressDefaultId", c.addressDefaultId).put("email", c.email).put("habit", c.habit).put("mark", c.mark)
                .put("beautyPreferencesIds", c.prefIds).put("beautyPreferencesVOList", prefList(c.prefIds))
                .put("weddingday", wedding == null ? 0L : Store.epochMillis(wedding)).put("ownId", c.id)
                .put("registerTime", Store.epochMillis(LocalDate.parse(c.registered, Store.D))).put("addressFull", "")
                .put("ancestralHome", "").put("economic", "").put("health", "").put("period", "").put("friends", "").put("bloodType", "");
        J store = J.obj().put("id", s.storeId).put("storesId", s.storeId).put("name", s.storeName).put("addressFull", s.storeAddress)
                .put("contact", s.storePhone).put("status", true).put("fileVOList", Collections.emptyList())
                .put("storeBedVOList", Collections.emptyList()).put("storeRoomVOList", Collections.emptyList());
        return J.ok().put("weddingday", c.weddingday).put("sex", c.sex).put("headImg", c.avatar)
                .put("birthday", c.birthday == 0 ? "" : Store.dateOf(c.birthday).format(Store.D)).put("credit", c.credit)
                .put("reservationreserve", countOf(c, 1)).put("completereserve", countOf(c, 3)).put("cancelreserve", countOf(c, 0))
                .put("onlyMark", c.mark).put("biasTagList", Collections.emptyList())
                .put("userVO", userVO).put("userInformationVO", info).put("storeVO", store);
    }

    private static double debt(Client c) {
        double d = 0;
        for (Order o : c.orders) if (!o.paid) for (Item i : o.items) d += i.price * i.count;
        return d;
    }

    private J userMsg(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        return J.ok().put("name", c.name).put("headImg", c.avatar).put("credit", c.credit)
                .put("accountAmount", c.balance(1)).put("productAmount", c.balance(2)).put("debtAmount", debt(c))
                .put("userId", c.id).put("mobile", c.mobile).put("nick", c.nick);
    }

    private J serviceCount(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        for (int st : new int[]{1, 2, 3, 0}) rows.add(J.obj().put("serviceCount", countOf(c, st)).put("serviceType", st));
        return J.ok().put("serviceCounts", rows);
    }

    private J serviceCountMsg(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        rows.add(J.obj().put("serviceCount", c.cards.size()).put("serviceType", 1));
        rows.add(J.obj().put("serviceCount", countOf(c, 1)).put("serviceType", 2));
        rows.add(J.obj().put("serviceCount", countOf(c, 3)).put("serviceType", 3));
        return J.ok().put("serviceCounts", rows);
    }

    private String validity(Card k) { return k.begin.isEmpty() ? "首次预约后生效" : k.begin + "至" + k.end; }

    private String nextBooking(Client c, Card k, CardSvc sv) {
        for (Reservation x : s.reservationsOf(c, 1)) if (x.bstid == k.bstid && x.def.id == sv.def.id) return x.start.format(Store.DT);
        return "";
    }

    private J listUserService(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        if ("1".equals(r.p("serviceType"))) {
            List<J> canUse = new ArrayList<>(), done = new ArrayList<>();
            for (Card k : c.cards) {
                int left = 0;
                boolean any = false;
                for (CardSvc sv : k.services) {
                    if (Store.leftCount(sv) > 0) left += Store.leftCount(sv);
                    if (s.notBookable(k, sv) == null) any = true;
                }
                J row = J.obj().put("accountType", k.setmealType).put("productCount", k.services.size()).put("setmealID", k.setmealId)
                        .put("setmealName", k.name).put("surplusCount", left).put("setmealTime", k.end)
                        .put("serviceImgPath", k.services.isEmpty() ? "" : k.services.get(0).def.img());
                (any ? canUse : done).add(row);
            }
            return J.ok().put("serviceData", J.obj().put("canUse", canUse).put("doneData", done));
        }
        List<J> rows = new ArrayList<>();
        for (Card k : c.cards)
            for (CardSvc sv : k.services) {
                String why = s.notBookable(k, sv);
                if (why != null && k.isStop != 1) continue;
                rows.add(J.obj().put("serviceId", sv.def.id).put("serviceName", sv.def.name).put("serviceImgPath", sv.def.img())
                        .put("setmealId", k.setmealId).put("setmealName", k.name).put("accountSetmealId", k.bstid)
                        .put("accountType", k.setmealType).put("cardType", sv.def.cardType).put("cunsumePrice", sv.def.price)
                        .put("lengthServiceTime", sv.def.minutes).put("leftCount", Store.leftCount(sv)).put("serviceTime", k.setmealType == 7 ? k.created : k.begin + "~" + k.end)
                        .put("courseTime", sv.def.minutes + "分钟").put("reserveDateString", nextBooking(c, k, sv))
                        .put("isStop", k.isStop == 1).put("stopTime", k.stopTime).put("serviceStaffId", "").put("serviceType", sv.serviceType));
            }
        return J.ok().put("serviceData", rows);
    }

    private J preferences(BackendServer.Req r) {
        Map<String, List<J>> g = new TreeMap<>();
        for (String t : new String[]{"1", "2", "3"}) g.put(t, new ArrayList<>());
        for (Store.Pref p : s.prefs) g.get(p.type).add(J.obj().put("id", p.id).put("name", p.name).put("type", p.type));
        return J.ok().put("beautyItems", g.get("1")).put("bodyItems", g.get("2")).put("otherItems", g.get("3"));
    }

    private J saveUserInformation(BackendServer.Req r) {
        Client c = userOrId(r, "customerId");
        if (c == null) return expired();
        Integer h = num(r.p("height").replace("cm", "")), w = num(r.p("weight").replace("kg", ""));
        LocalDate b = date(r.p("birthday"));
        if (!r.p("birthday").trim().isEmpty() && b == null) return bad("生日格式应为yyyy-MM-dd");
        if (h != null) c.height = h;
        if (w != null) c.weight = w;
        if (b != null) {
            c.birthday = Store.epochMillis(b);
            c.birthdayType = "1".equals(r.p("birthdayType")) ? "1" : "2";   // as updateBaseMsg: 2 solar, 1 lunar
        }
        if (r.has("beautyPreferencesIds")) c.prefIds = knownPrefs(r.p("beautyPreferencesIds"));
        return J.ok("保存成功");
    }

    private J addRemark(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        String text = r.p("markDetail").trim();
        if (text.isEmpty()) return bad("备注内容不能为空");
        if (text.length() > 500) return bad("备注不能超过500字");
        c.remarks.add(text);
        c.mark = text;
        return J.ok("备注已保存");
    }

    private J feedback(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        String text = r.p("message").trim();
        if (text.isEmpty()) return bad("反馈内容不能为空");
        if (text.length() > 1000) return bad("反馈内容不能超过1000字");
        String mobile = r.p("userMobile").isEmpty() ? c.mobile : r.p("userMobile");
        s.feedback.add(new String[]{Store.now().format(Store.DT), String.valueOf(c.id), mobile, text});
        BackendServer.log("[backend] feedback from " + mobile + ": " + text.replace('\n', ' '));
        return J.ok("感谢您的反馈");
    }

    private J accountMsg(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        for (int i = c.records.size() - 1; i >= 0; i--) {
            Record x = c.records.get(i);
            rows.add(J.obj().put("costId", i + 1).put("costName", x.title).put("costNum", (int) Math.round(x.signed()))
                    .put("costDateString", x.time));
        }
        return J.ok().put("costDetail", rows).put("count", c.balance(1)).put("productCount", c.balance(2));
    }

    private J users(BackendServer.Req r) {
        if (user(r) == null) return expired();
        Map<String, List<J>> groups = new TreeMap<>();
        for (Client c : s.clients.values())
            groups.computeIfAbsent(c.initial, k -> new ArrayList<>())
                    .add(J.obj().put("id", c.id).put("name", c.name).put("tel", c.mobile).put("avatar", c.avatar));
        List<J> out = new ArrayList<>();
        for (Map.Entry<String, List<J>> e : groups.entrySet()) out.add(J.obj().put("title", e.getKey()).put("items", e.getValue()));
        return J.ok().put("userList", out);
    }

    // ---- reservations ------------------------------------------------------------------------
    private J businessHours(BackendServer.Req r) {
        return J.ok().put("businessHoursBegin", s.open.format(Store.HMS)).put("businessHoursEnd", s.close.format(Store.HMS));
    }

    private static List<J> staffRows(List<Staff> list, int preferred, String time) {
        List<J> out = new ArrayList<>();
        for (Staff st : list)
            out.add(J.obj().put("serviceStaffId", st.id).put("serviceStaffName", st.name).put("nickname", st.nick).put("grade", st.grade)
                    .put("staffHeadImg", st.img()).put("defaultStaff", st.id == preferred).put("haveTime", true)
                    .put("defaultTime", time).put("isSelect", false));
        return out;
    }

    /** Shared tail of loadEditReserveUi / loadEditExistReserveUi: the staff free for the chosen slot. */
    private J editUi(J out, LocalDateTime t, int minutes, int excludeId, int preferred) {
        String why = t == null ? "预约时间格式不正确，应为yyyy-MM-dd HH:mm" : s.timeProblem(t);
        String time = t == null ? "" : t.format(Store.DT);
        List<Staff> beauty = t == null ? new ArrayList<Staff>() : s.freeStaff("beauty", t, minutes, excludeId, preferred);
        List<Staff> hair = t == null ? new ArrayList<Staff>() : s.freeStaff("hair", t, minutes, excludeId, preferred);
        out.o.addProperty("resultMsg", why == null ? "" : why);
        return out.put("reserveDateString", time).put("endTime", t == null ? "" : t.plusMinutes(minutes).format(Store.DT))
                .put("staffList", staffRows(beauty, preferred, time)).put("mfStaffList", staffRows(hair, preferred, time))
                .put("staffTimeVOList", Collections.emptyList());
    }

    private J loadEditUi(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Card k = Store.card(c, r.i("accountSetmealId", -1));
        CardSvc sv = Store.svc(k, r.i("serviceId", -1));
        String why = s.notBookable(k, sv);
        if (why != null) return bad(why);
        LocalDateTime t = dateTime(r.has("selectedTime") ? r.p("selectedTime") : r.p("reserveDateString"));
        J out = J.ok().put("serviceName", sv.def.name).put("storeName", s.storeName).put("storeId", s.storeId)
                .put("serviceId", sv.def.id).put("cunsumePrice", (double) sv.def.price).put("setmealName", k.name)
                .put("setmealId", k.setmealId).put("accountSetmealId", k.bstid).put("accountType", k.setmealType)
                .put("remark", "").put("reserveId", "").put("serviceStaffId", 0);
        return editUi(out, t, sv.def.minutes, 0, c.staffId);
    }

    private J loadEditExistUi(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Reservation x = s.reservation(c, r.i("reserveId", -1));
        if (x == null) return bad("预约不存在或已被删除");
        if (x.status != 1) return bad("该预约当前状态不可修改");
        LocalDateTime t = r.has("selectedTime") ? dateTime(r.p("selectedTime")) : x.start;
        J out = J.ok().put("serviceName", x.def.name).put("storeName", s.storeName).put("storeId", s.storeId)
                .put("serviceId", x.def.id).put("cunsumePrice", (double) x.price).put("setmealName", x.setmealName)
                .put("setmealId", x.setmealId).put("accountSetmealId", x.bstid).put("accountType", x.accountType)
                .put("remark", x.remark).put("reserveId", String.valueOf(x.id)).put("serviceStaffId", x.staffId);
        return editUi(out, t, x.minutes, x.id, x.staffId);
    }

    /** null when client and staff are both free for the slot, else the reason. */
    private String slotProblem(Client c, Staff st, String cardType, LocalDateTime t, int minutes, int excludeId) {
        String why = s.timeProblem(t);
        if (why != null) return why;
        String role = "2".equals(cardType) ? "美发师" : "美容师";
        if (st == null) return "请选择" + role;
        if (!st.kind.equals(Store.kindOf(cardType))) return "所选服务人员不是" + role + "，请重新选择";
        if (!s.staffFree(st.id, t, minutes, excludeId)) return "所选" + role + "在该时段已有预约，请换个时间或" + role;
        for (Reservation o : s.reservationsOf(c, 1))
            if (o.id != excludeId && o.start.isBefore(t.plusMinutes(minutes)) && t.isBefore(o.end())) return "您在该时段已有其他预约";
        return null;
    }

    private J userReserve(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Card k = Store.card(c, r.i("accountSetmealId", -1));
        CardSvc sv = Store.svc(k, r.i("serviceId", -1));
        String why = s.notBookable(k, sv);
        if (why != null) return bad(why);
        LocalDateTime t = dateTime(r.p("reserveDateString"));
        Staff st = s.staff(r.i("serviceStaffId", -1));
        why = slotProblem(c, st, sv.def.cardType, t, sv.def.minutes, 0);
        if (why != null) return bad(why);
        s.use(k, sv, -1);
        Reservation x = s.book(c, k, sv, st, t, r.p("remark").trim());
        s.message(c, "预约成功", "您已预约" + x.start.format(Store.DT) + "的" + x.def.name + "，服务人员：" + st.name + "。");
        return J.ok("预约成功").put("reserveId", x.id).put("reservenum", x.num()).put("reserveDateString", x.start.format(Store.DT))
                .put("serviceId", String.valueOf(x.def.id)).put("serviceName", x.def.name).put("servicePrice", x.price)
                .put("serviceImgPath", x.def.img()).put("lengthServiceTime", String.valueOf(x.minutes))
                .put("serviceStaffId", String.valueOf(st.id)).put("serviceStaffName", st.name).put("nickName", st.nick)
                .put("staffHeadImg", st.img()).put("setmealName", x.setmealName).put("storeName", s.storeName)
                .put("customerId", String.valueOf(c.id)).put("customerName", c.name).put("reserverName", c.name)
                .put("remark", x.remark).put("cardType", x.cardType).put("accountType", x.accountType)
                .put("accountId", String.valueOf(x.bstid)).put("event", "1").put("showButton", "");
    }

    private J editReserve(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Reservation x = s.reservation(c, r.i("reserveId", -1));
        if (x == null) return bad("预约不存在或已被删除");
        if (x.status != 1) return bad("只有已预约状态的预约可以修改");
        LocalDateTime t = dateTime(r.p("reserveDateString"));
        Staff st = s.staff(r.i("serviceStaffId", x.staffId));
        String why = slotProblem(c, st, x.cardType, t, x.minutes, x.id);
        if (why != null) return bad(why);
        x.start = t;
        x.staffId = st.id;
        if (r.has("remark")) x.remark = r.p("remark").trim();
        s.message(c, "预约已修改", "您的" + x.def.name + "预约已改为" + t.format(Store.DT) + "，服务人员：" + st.name + "。");
        return J.ok("修改成功");
    }

    private J reserveRow(Client c, Reservation x) {
        Staff st = s.staff(x.staffId);
        return J.obj().put("reserveId", x.id).put("reservenum", x.num()).put("serviceId", x.def.id).put("serviceName", x.def.name)
                .put("reserveDateString", x.start.format(Store.DT)).put("endTime", x.end().format(Store.DT))
                .put("setmealName", x.setmealName).put("cardType", x.cardType).put("serviceStaffId", x.staffId)
                .put("serviceStaffName", st.name).put("nickName", st.nick).put("staffHeadImg", st.img())
                .put("accountId", x.bstid).put("accountType", x.accountType).put("canEdit", x.status == 1 && x.start.isAfter(Store.now()))
                .put("createDateString", x.created.format(Store.DT)).put("customerId", c.id).put("customerName", c.name)
                .put("reserverName", c.name).put("event", x.status).put("lengthServiceTime", x.minutes).put("remark", x.remark)
                .put("serviceImgPath", x.def.img()).put("servicePrice", (double) x.price).put("serviceTime", x.minutes + "分钟")
                .put("showButton", "").put("storeName", s.storeName);
    }

    private J reservesPage(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        for (Reservation x : s.reservationsOf(c, r.i("reserveType", 1))) rows.add(reserveRow(c, x));
        return page(r, "reserveVOWarps", rows);
    }

    private J reserves(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> rows = new ArrayList<>();
        for (Reservation x : s.reservationsOf(c, r.i("reserveType", 1))) rows.add(reserveRow(c, x));
        return J.ok().put("reserveVOWarps", rows);
    }

    private J detailReserve(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Reservation x = s.reservation(c, r.i("reserveId", -1));
        if (x == null) return bad("预约不存在或已被删除");
        Staff st = s.staff(x.staffId);
        Card k = Store.card(c, x.bstid);
        String serviceTime = k == null ? "" : x.accountType == 7 ? k.created : validity(k);
        boolean future = x.start.isAfter(Store.now());
        return J.ok().put("reserveId", x.id).put("reservenum", x.num()).put("serviceId", x.def.id).put("serviceName", x.def.name)
                .put("serviceImgPath", x.def.img()).put("servicePrice", x.price).put("setmealId", String.valueOf(x.setmealId))
                .put("setmealName", x.setmealName).put("accountId", x.bstid).put("accountType", x.accountType)
                .put("serviceTime", serviceTime).put("storeName", s.storeName).put("reserveDateString", x.start.format(Store.DT))
                .put("endTime", x.end().format(Store.DT)).put("lengthServiceTime", x.minutes).put("cardType", x.cardType)
                .put("serviceStaffId", st.id).put("serviceStaffName", st.name).put("nickname", st.nick).put("customerId", c.id)
                .put("customerName", c.name).put("reserverName", c.name).put("nickname2", c.nick)
                .put("createDateString", x.created.format(Store.DT)).put("remark", x.remark).put("event", x.status)
                .put("canEdit", x.status == 1 && future).put("bookAgainFlag", x.status == 0 || x.status == 3)
                .put("userStatus", true).put("staffStatus", true);
    }

    private J cancelReserve(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Reservation x = s.reservation(c, r.i("reserveId", -1));
        if (x == null) return bad("预约不存在或已被删除");
        if (x.status != 1) return bad("当前预约状态不可取消");
        x.status = 0;
        Card k = Store.card(c, x.bstid);
        CardSvc sv = Store.svc(k, x.def.id);
        if (sv != null) s.use(k, sv, +1);
        s.message(c, "预约已取消", "您" + x.start.format(Store.DT) + "的" + x.def.name + "预约已取消。");
        return J.ok("取消成功");
    }

    private J finishWork(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        Reservation x = s.reservation(c, r.i("reserveId", -1));
        if (x == null) return bad("预约不存在或已被删除");
        if (x.status != 2) return bad("该预约不在待确认状态，无法确认完成");
        x.status = 3;
        return J.ok("已确认完成");
    }

    // ---- cards and coupons -------------------------------------------------------------------
    private J cardJson(Card k) {
        List<J> services = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (CardSvc sv : k.services) {
            names.add(sv.def.name);
            services.add(J.obj().put("serviceId", sv.def.id).put("serviceName", sv.def.name).put("serviceType", sv.serviceType)
                    .put("status", sv.status).put("useable", sv.useable).put("totalSurplus", sv.totalSurplus)
                    .put("canUseCount", sv.canUseCount).put("beforeTime", sv.beforeTime).put("serviceStartTime", sv.start)
                    .put("serviceEndTime", sv.end).put("activityStatus", sv.activityStatus).put("effMonth", sv.effMonth)
                    .put("ticketId", sv.ticketId).put("cardType", sv.def.cardType).put("cunsumePrice", (double) sv.def.price)
                    .put("lengthServiceTime", sv.def.minutes));
        }
        return J.obj().put("bstid", k.bstid).put("setmealId", k.setmealId).put("setmealName", k.name).put("setmealType", k.setmealType)
                .put("typeId", k.typeId).put("useable", k.useable).put("setmealBeginTime", k.begin).put("setmealEndTime", k.end)
                .put("setmealCreateTime", k.created).put("effectiveMonth", k.effectiveMonth).put("checked", k.checked)
                .put("isGift", k.isGift).put("isStop", k.isStop).put("stopTime", k.stopTime).put("detail", k.detail)
                .put("serviceList", services).put("serviceNames", names);
    }

    private J effectiveCards(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        List<J> cards = new ArrayList<>();
        for (Card k : c.cards) cards.add(cardJson(k));
        int unconfirmed = countOf(c, 2);
        return J.ok().put("unconfirmedCount", String.valueOf(unconfirmed)).put("unconfirmed", unconfirmed > 0).put("setmealList", cards);
    }

    private J activateTicket(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        int ticketId = r.i("setmealid", -1), bstid = r.i("pBstid", -1);
        Card card = null;
        CardSvc t = null;
        for (Card k : c.cards)
            for (CardSvc sv : k.services)
                if (sv.serviceType == 4 && sv.ticketId == ticketId && (t == null || k.bstid == bstid)) { card = k; t = sv; }
        if (t == null) return bad("未找到该赠送券");
        if (card.isStop == 1) return bad("该卡已冻结，暂不能激活");
        if (t.activityStatus == 1) return bad("该赠送券已激活，无需重复激活");
        int months = r.i("effMonth", t.effMonth);
        if (months <= 0) months = Math.max(1, t.effMonth);
        LocalDate today = LocalDate.now();
        t.activityStatus = 1; t.status = 1; t.totalSurplus = 1; t.effMonth = months;
        t.start = today.format(Store.D); t.end = today.plusMonths(months).format(Store.D);
        s.message(c, "赠送券已激活", t.def.name + "已激活，有效期至" + t.end + "。");
        return J.ok("激活成功");
    }

    private J cardItems(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        int want = r.i("type", 1) == 0 ? 0 : 1;
        List<J> cards = new ArrayList<>();
        for (Card k : c.cards) if (k.useable == want) cards.add(cardJson(k));
        return J.ok().put("setmealList", cards);
    }

    private J couponRow(Client c, Coupon k, LocalDate today) {
        int type = k.type(today);
        long days = Math.max(0, ChronoUnit.DAYS.between(today, LocalDate.parse(k.end, Store.D)));
        return J.obj().put("id", k.id).put("couponId", k.id).put("userId", c.id).put("couponName", k.name).put("faceValue", k.faceValue)
                .put("priceRequest", k.priceRequest).put("requirements", k.requirements).put("useStartDate", k.start)
                .put("useEndDate", k.end).put("storeName", s.storeName).put("applicationName", s.storeName).put("remark", k.remark)
                .put("status", type).put("useFlag", type == 1 ? 0 : 1).put("useDate", k.useDate)
                .put("validityFlag", type != 3).put("validityDate", (int) days).put("availableFlag", type == 1 ? 1 : 0)
                .put("createDate", k.start).put("couponType", k.priceRequest.isEmpty() ? "代金券" : "满减券")
                .put("isUniversal", k.requirements.isEmpty());
    }

    private J couponItems(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        LocalDate today = LocalDate.now();
        int type = r.i("type", 1);
        List<Coupon> list = new ArrayList<>();
        for (Coupon k : c.coupons) if (k.type(today) == type) list.add(k);
        list.sort((a, b) -> type == 1 ? a.end.compareTo(b.end) : b.end.compareTo(a.end));
        List<J> rows = new ArrayList<>();
        for (Coupon k : list) rows.add(couponRow(c, k, today));
        return page(r, "userCouponItems", rows);
    }

    private J couponList(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        LocalDate today = LocalDate.now();
        List<J> rows = new ArrayList<>();
        for (Coupon k : c.coupons) rows.add(couponRow(c, k, today));
        J paged = page(r, "reserveServiceList", rows);
        return J.ok().put("reserveServiceList", paged.o.get("reserveServiceList"));
    }

    // ---- orders and wallet -------------------------------------------------------------------
    private J orders(BackendServer.Req r) {
        Client c = user(r);
        if (c == null) return expired();
        boolean paid = r.i("type", 1) != 2;
        List<J> rows = new ArrayList<>();
        for (int i = c.orders.size() - 1; i >= 0; i--) {
            Order o = c.orders.get(i);
            if (o.paid != paid) continue;
            List<J> items = new ArrayList<>();
            for (Item it : o.items)
                items.add(J.obj().put("name", it.name).put("typeName", it.typeName).put("discountPrice", it.price)
                        .put("originalPrice", it.original).put("buyCount", it.count).put("imageUrl", it.image)
                        .put("accountType", it.accountType).put("orderNum", o.num).put("status", o.paid ? 1 : 0));
            rows.add(J.obj().put("orderNum", o.num).put("payDate", o.time).put("orderItems", items));
        }
        return page(r, "orderList", rows);
    }

    private static List<J> lines(List<Line> lines) {
        List<J> out = new ArrayList<>();
        for (Line l : lines)
            out.add(J.obj().put("setmealName", l.name).put("amount", l.amount).put("buyCount", l.count).put("buyType", l.buyType)
                    .put("discountPrice", l.discount));
        return out;
    }

    private static double sum(List<Line> lines) {
        double t = 0;
        for (Line l : lines) t += l.amount;
        return t;
    }

    private J consumerDetails(BackendServer.Req r) {
        Client c = userOrId(r, "customerId");
        if (c == null) return expired();
        int type = r.i("requestType", 1) == 2 ? 2 : 1;
        List<J> rows = new ArrayList<>();
        for (int i = c.records.size() - 1; i >= 0; i--) {
            Record x = c.records.get(i);
            if (x.type != type) continue;
            rows.add(J.obj().put("title", x.title).put("orderTime", x.time).put("consumerAmount", String.format("%.2f", x.amount))
                    .put("status", x.status).put("requestType", x.type).put("orderNum", x.orderNum).put("staffName", x.staffName)
                    .put("remark", x.remark).put("memberCardList", lines(x.cards)).put("productList", lines(x.products))
                    .put("memberCardConsumer", sum(x.cards)).put("productConsumer", sum(x.products))
                    .put("totalConsumer", x.total).put("payable", x.payable).put("realPayment", x.real).put("couponOfPay", x.coupon)
                    .put("amountOwedOfPay", x.owed).put("storedValueBalanceOfPay", x.stored).put("productBalanceOfPay", x.product)
                    .put("wechatPaymentOfPay", x.wechat).put("aliPayPaymentOfPay", x.ali).put("bankCardPaymentOfPay", x.bank)
                    .put("otherOfPay", x.other));
        }
        return page(r, "data", rows);
    }

    // ---- beauty projects and home content ----------------------------------------------------
    private J slides(BackendServer.Req r) {
        String[][] acts = {{"1", "春季焕肤节", "到店护理即送补水面膜，老客带新客再享八折。"}, {"2", "会员日双倍积分", "每月18日会员日，消费享双倍积分。"}};
        List<J> rows = new ArrayList<>();
        for (String[] a : acts)
            rows.add(J.obj().put("activityID", Integer.parseInt(a[0])).put("activityName", a[1])
                    .put("picPath", BASE + "/img/banner/" + a[0] + ".png").put("activityDetailsUrl", BASE + "/web/activity/" + a[0] + ".html")
                    .put("shareTitle", a[1]).put("shareContent", a[2]).put("sharePic", BASE + "/img/share/" + a[0] + ".png")
                    .put("formUrl", BASE + "/web/share/" + a[0] + ".html").put("storeList", Collections.singletonList(s.storeId)));
        return J.ok().put("shareList", rows);
    }

    private J projects(BackendServer.Req r) {
        List<J> rows = new ArrayList<>();
        for (Map.Entry<Integer, String> e : s.categories.entrySet())
            rows.add(J.obj().put("projectId", e.getKey()).put("projectName", e.getValue())
                    .put("imgUrl", BASE + "/img/project/" + e.getKey() + ".png").put("projectPath", "web/project/" + e.getKey() + ".html"));
        rows.add(J.obj().put("projectId", 9).put("projectName", "美甲美睫").put("imgUrl", BASE + "/img/project/9.png").put("projectPath", ""));
        return J.ok().put("projectPaths", rows);
    }

    private J serviceByStair(BackendServer.Req r) {
        int pid = r.i("stairPid", 0);
        List<J> rows = new ArrayList<>();
        if (pid <= 0) {
            for (Map.Entry<Integer, String> e : s.categories.entrySet())
                rows.add(J.obj().put("id", (long) e.getKey()).put("stairName", e.getValue()).put("stairPid", 0).put("type", 1)
                        .put("projectPath", "web/project/" + e.getKey() + ".html").put("storeId", s.storeId).put("status", true)
                        .put("serviceId", 0L).put("fileVOList", Collections.emptyList()));
        } else {
            for (ServiceDef d : s.catalog.values()) {
                if (d.category != pid) continue;
                J vo = J.obj().put("id", (long) d.id).put("name", d.name).put("detail", d.detail).put("presentPrice", (double) d.price)
                        .put("marketPrice", d.price * 1.2).put("courseTime", (double) d.minutes).put("storeId", (long) s.storeId)
                        .put("status", true).put("isPublic", true).put("servicePath", d.img()).put("courseName", d.name)
                        .put("storetoservice", Collections.emptyList());
                rows.add(J.obj().put("id", (long) d.id).put("stairName", d.name).put("stairPid", pid).put("type", 2)
                        .put("projectPath", "web/service/" + d.id + ".html").put("storeId", s.storeId).put("status", true)
                        .put("serviceId", (long) d.id).put("bmServiceVO", vo).put("fileVOList", Collections.emptyList()));
            }
        }
        return J.ok().put("list", rows);
    }

    private J serviceDetail(BackendServer.Req r) {
        ServiceDef d = s.catalog.get(r.i("serviceId", -1));
        if (d == null) return bad("服务项目不存在");
        Client c = user(r);
        Card own = null;
        CardSvc sv = null;
        if (c != null)
            for (Card k : c.cards) if (Store.svc(k, d.id) != null && s.notBookable(k, Store.svc(k, d.id)) == null) { own = k; sv = Store.svc(k, d.id); }
        List<String> imgs = new ArrayList<>();
        imgs.add(d.img());
        imgs.add(BASE + "/img/service/" + d.id + "-2.png");
        return J.ok().put("serviceId", d.id).put("serviceName", d.name).put("detail", d.detail).put("imgPaths", imgs)
                .put("cunsumePrice", (double) d.price).put("courseTime", d.minutes + "分钟").put("intervalPeriod", "")
                .put("accountNum", sv == null ? 0 : Math.max(0, Store.leftCount(sv))).put("accountType", own == null ? 0 : own.setmealType)
                .put("accountSetmealId", own == null ? 0 : own.bstid).put("consumeStatus", own != null).put("reserveButton", own != null);
    }
}
