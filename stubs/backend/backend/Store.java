// Stand-in for the salon's backend server, written from the app's calls and the backend contract they follow:
// the in-memory state (store, staff, clients, cards, reservations, orders, coupons, balances, ...) and its seed.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All mutable state of the stand-in. Callers synchronise on the instance (see {@link Api#call}). */
final class Store {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final String BASE = BackendServer.BASE_URL;

    // ---- model -------------------------------------------------------------------------------
    static final class Staff {
        final int id; final String name, nick, grade, kind, mobile;   // kind: "beauty" or "hair"
        Staff(int id, String name, String nick, String grade, String kind, String mobile) {
            this.id = id; this.name = name; this.nick = nick; this.grade = grade; this.kind = kind; this.mobile = mobile;
        }
        String img() { return BASE + "/img/staff/" + id + ".png"; }
    }

    /** A service of the store's catalogue. cardType "2" = hair, "1" = beauty. */
    static final class ServiceDef {
        final int id, category, price, minutes; final String name, cardType, detail;
        ServiceDef(int id, int category, String name, String cardType, int price, int minutes, String detail) {
            this.id = id; this.category = category; this.name = name; this.cardType = cardType;
            this.price = price; this.minutes = minutes; this.detail = detail;
        }
        String img() { return BASE + "/img/service/" + id + ".png"; }
    }

    static final class Card {
        int bstid, setmealId, setmealType, typeId, useable, effectiveMonth, checked, isGift, isStop;
        String name, begin = "", end = "", stopTime = "", detail = "", created = "";
        final List<CardSvc> services = new ArrayList<>();
    }

    /** A service inside a card. serviceType: 1 count, 2 intensive period, 3 periodic, 4 gift ticket, 5 plain. */
    static final class CardSvc {
        ServiceDef def; int serviceType, status = 1, useable = 1, totalSurplus = -1, canUseCount = -1;
        int activityStatus = 1, effMonth, ticketId;
        String beforeTime = "", start = "", end = "";
    }

    static final class Reservation {
        int id, clientId, staffId, bstid, setmealId, accountType, status, minutes, price;  // status 1 booked, 2 to confirm, 3 done, 0 cancelled
        ServiceDef def; String setmealName = "", remark = "", cardType;
        LocalDateTime start, created;
        LocalDateTime end() { return start.plusMinutes(minutes); }
        String num() { return "YY" + created.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", id); }
    }

    static final class Item {
        final String name, typeName, image; final int count, accountType; final double price, original;
        Item(String name, String typeName, double price, double original, int count, int accountType, String image) {
            this.name = name; this.typeName = typeName; this.price = price; this.original = original;
            this.count = count; this.accountType = accountType; this.image = image;
        }
    }

    static final class Order {
        String num, time; boolean paid; final List<Item> items = new ArrayList<>();
    }

    static final class Coupon {
        int id, faceValue; String name, priceRequest = "", requirements = "", start, end, remark = "", useDate = "";
        boolean used;
        /** 1 unused and valid, 2 used, 3 expired. */
        int type(LocalDate today) { return used ? 2 : LocalDate.parse(end, D).isBefore(today) ? 3 : 1; }
    }

    /** A line bought within a consumption record. */
    static final class Line {
        final String name; final double amount, discount; final int count, buyType;
        Line(String name, double amount, int count, int buyType, double discount) {
            this.name = name; this.amount = amount; this.count = count; this.buyType = buyType; this.discount = discount;
        }
    }

    /** Balance record. type 1 stored value, 2 product balance. status 2 = money added, 1 = consumption (has detail). */
    static final class Record {
        int type, status; String title, time, orderNum, staffName = "", remark = "";
        double amount, total, payable, real, coupon, owed, stored, product, wechat, ali, bank, other;
        final List<Line> cards = new ArrayList<>(), products = new ArrayList<>();
        double signed() { return status == 2 ? amount : -amount; }
    }

    static final class Message {
        final String title, text, time;
        Message(String title, String text, String time) { this.title = title; this.text = text; this.time = time; }
    }

    static final class Client {
        int id, height, weight, addressDefaultId, staffId, credit; long birthday;
        String mobile, name, nick = "", sex = "", dignity = "普通会员", avatar = "", password, weddingday = "";
        String birthdayType = "2", email = "", habit = "", prefIds = "", mark = "", initial;
        boolean loggedInBefore; String registered;
        final List<Card> cards = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Record> records = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<String> remarks = new ArrayList<>();

        double balance(int type) {
            double s = 0;
            for (Record r : records) if (r.type == type) s += r.signed();
            return Math.round(s * 100) / 100.0;
        }
    }

    static final class Pref {
        final int id; final String name, type;   // type "1" beauty, "2" body, "3" other
        Pref(int id, String name, String type) { this.id = id; this.name = name; this.type = type; }
    }

    static final class Version {
        final int appType; final String version, msg, date; final boolean mandatory;
        Version(int appType, String version, String date, boolean mandatory, String msg) {
            this.appType = appType; this.version = version; this.date = date; this.mandatory = mandatory; this.msg = msg;
        }
    }

    // ---- state -------------------------------------------------------------------------------
    final int storeId = 7;
    final String storeName = "悦颜美容会所（示范店）", storeAddress = "深圳市南山区科技园南路88号", storePhone = "0755-86668888";
    final LocalTime open = LocalTime.of(9, 0), close = LocalTime.of(21, 0);
    final List<Staff> staff = new ArrayList<>();
    final Map<Integer, ServiceDef> catalog = new LinkedHashMap<>();
    final Map<Integer, String> categories = new LinkedHashMap<>();
    final Map<Integer, Client> clients = new LinkedHashMap<>();
    final List<Reservation> reservations = new ArrayList<>();
    final List<Pref> prefs = new ArrayList<>();
    final List<Version> versions = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> loginCodes = new HashMap<>(), resetCodes = new HashMap<>();   // mobile -> code
    final Map<String, byte[]> files = new HashMap<>();                                      // md5 -> bytes
    final List<String[]> feedback = new ArrayList<>();                                      // {time, userId, mobile, message}
    int nextReserveId = 1001;
    final LocalDate seedDay = LocalDate.now();

    Store() { seed(); }

    // ---- queries -----------------------------------------------------------------------------
    static LocalDateTime now() { return LocalDateTime.now().withSecond(0).withNano(0); }

    Client byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : clients.get(id);
    }

    Client byMobile(String mobile) {
        for (Client c : clients.values()) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    Staff staff(int id) {
        for (Staff s : staff) if (s.id == id) return s;
        return null;
    }

    static String kindOf(String cardType) { return "2".equals(cardType) ? "hair" : "beauty"; }

    /** A booked reservation whose time has passed waits for the client's confirmation (status 2). */
    void refreshStatuses() {
        LocalDateTime now = now();
        for (Reservation r : reservations) if (r.status == 1 && !r.end().isAfter(now)) r.status = 2;
    }

    /** null when a reservation may start at this time, else the reason (Chinese, shown by the app). */
    String timeProblem(LocalDateTime start) {
        if (start == null) return "预约时间格式不正确，应为yyyy-MM-dd HH:mm";
        LocalTime t = start.toLocalTime();
        if (t.isBefore(open) || !t.isBefore(close))
            return "所选时间不在门店营业时间内（" + open + "-" + close + "）";
        if (start.isBefore(now().minusMinutes(30))) return "所选时间已过，请重新选择预约时间";
        return null;
    }

    boolean staffFree(int staffId, LocalDateTime start, int minutes, int excludeId) {
        LocalDateTime end = start.plusMinutes(minutes);
        for (Reservation r : reservations) {
            if (r.staffId != staffId || r.id == excludeId || (r.status != 1 && r.status != 2)) continue;
            if (r.start.isBefore(end) && start.isBefore(r.end())) return false;
        }
        return true;
    }

    /** Staff of one kind free for the whole slot; the preferred one (if free) comes first. */
    List<Staff> freeStaff(String kind, LocalDateTime start, int minutes, int excludeId, int preferred) {
        List<Staff> out = new ArrayList<>();
        if (timeProblem(start) != null) return out;
        for (Staff s : staff) {
            if (!s.kind.equals(kind) || !staffFree(s.id, start, minutes, excludeId)) continue;
            if (s.id == preferred) out.add(0, s); else out.add(s);
        }
        return out;
    }

    static Card card(Client c, int bstid) {
        for (Card k : c.cards) if (k.bstid == bstid) return k;
        return null;
    }

    static CardSvc svc(Card k, int serviceId) {
        if (k != null) for (CardSvc s : k.services) if (s.def.id == serviceId) return s;
        return null;
    }

    /** null when the service of the card can be booked now, else the reason. */
    String notBookable(Card k, CardSvc s) {
        if (k == null || s == null) return "未找到该卡项中的服务项目";
        if (k.isStop == 1) return "该卡已冻结，暂不能预约";
        if (!k.end.isEmpty() && LocalDate.parse(k.end, D).isBefore(LocalDate.now())) return "该卡已过期";
        switch (s.serviceType) {
            case 1: return s.totalSurplus > 0 ? null : "该项目剩余次数不足";
            case 2: return s.status == 2 || !s.end.isEmpty() && LocalDate.parse(s.end, D).isBefore(LocalDate.now()) ? "该疗程已结束" : null;
            case 3: return s.useable == 1 && s.canUseCount > 0 && s.totalSurplus != 0 ? null : "本周期可用次数已用完";
            case 4: return s.activityStatus != 1 ? "请先激活该赠送券" : s.totalSurplus > 0 ? null : "该赠送券已使用";
            default: return null;
        }
    }

    /** Booking takes one use (and starts a card or period not yet started); cancelling gives it back (delta +1). */
    void use(Card k, CardSvc s, int delta) {
        LocalDate today = LocalDate.now();
        if (delta < 0 && k.useable == 0) {
            k.useable = 1; k.begin = today.format(D); k.end = today.plusMonths(Math.max(1, k.effectiveMonth)).format(D);
        }
        if (delta < 0 && s.serviceType == 2 && s.status == 0) {
            s.status = 1; s.start = today.format(D); s.end = today.plusMonths(Math.max(1, k.effectiveMonth)).format(D);
        }
        if (s.serviceType == 1 || s.serviceType == 4) {
            s.totalSurplus = Math.max(0, s.totalSurplus + delta);
            s.status = s.totalSurplus > 0 ? 1 : 2;
        } else if (s.serviceType == 3) {
            s.canUseCount = Math.max(0, s.canUseCount + delta);
            if (s.totalSurplus >= 0) s.totalSurplus = Math.max(0, s.totalSurplus + delta);
        }
    }

    static int leftCount(CardSvc s) {
        switch (s.serviceType) {
            case 1: case 4: return s.totalSurplus;
            case 3: return s.canUseCount;
            default: return -1;   // unlimited
        }
    }

    List<Reservation> reservationsOf(Client c, int status) {
        refreshStatuses();
        List<Reservation> out = new ArrayList<>();
        for (Reservation r : reservations) if (r.clientId == c.id && (status < 0 || r.status == status)) out.add(r);
        if (status == 1 || status == 2) out.sort((a, b) -> a.start.compareTo(b.start));
        else out.sort((a, b) -> b.start.compareTo(a.start));
        return out;
    }

    Reservation reservation(Client c, int id) {
        refreshStatuses();
        for (Reservation r : reservations) if (r.id == id && r.clientId == c.id) return r;
        return null;
    }

    Reservation book(Client c, Card k, CardSvc s, Staff st, LocalDateTime start, String remark) {
        Reservation r = new Reservation();
        r.id = nextReserveId++; r.clientId = c.id; r.staffId = st.id; r.bstid = k.bstid; r.setmealId = k.setmealId;
        r.setmealName = k.name; r.accountType = k.setmealType; r.def = s.def; r.cardType = s.def.cardType;
        r.minutes = s.def.minutes; r.price = s.def.price; r.start = start; r.status = 1; r.remark = remark == null ? "" : remark;
        r.created = now();
        reservations.add(r);
        return r;
    }

    static long epochMillis(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    static LocalDate dateOf(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    void message(Client c, String title, String text) { c.messages.add(new Message(title, text, now().format(DT))); }

    // ---- seed (documented in BackendServer's header comment) -----------------------------------
    private String day(int offset) { return seedDay.plusDays(offset).format(D); }

    private String at(int offset, int h, int m) { return seedDay.plusDays(offset).atTime(h, m).format(DT); }

    private void seed() {
        staff.add(new Staff(201, "王丽", "丽丽", "高级美容师", "beauty", "13600000201"));
        staff.add(new Staff(202, "陈静", "静静", "美容师", "beauty", "13600000202"));
        staff.add(new Staff(203, "刘芳", "", "美容师", "beauty", "13600000203"));
        staff.add(new Staff(204, "赵敏", "敏敏", "店长", "beauty", "13600000204"));
        staff.add(new Staff(301, "孙强", "强哥", "美发总监", "hair", "13600000301"));
        staff.add(new Staff(302, "周杰", "", "发型师", "hair", "13600000302"));

        categories.put(1, "面部护理"); categories.put(2, "身体护理"); categories.put(3, "美发护理");
        def(100, 1, "补水护理", "1", 198, 60, "深层补水，改善干燥缺水，适合所有肤质。");
        def(101, 1, "深层清洁", "1", 268, 90, "清洁毛孔污垢，去除老化角质。");
        def(102, 1, "眼部护理", "1", 158, 45, "舒缓眼周疲劳，淡化细纹与黑眼圈。");
        def(110, 3, "洗剪吹", "2", 88, 45, "专业洗发、修剪与吹风造型。");
        def(111, 3, "头皮护理", "2", 168, 60, "头皮清洁与养护，改善头皮油脂平衡。");
        def(120, 2, "肩颈SPA", "1", 298, 90, "精油按摩放松肩颈，缓解久坐疲劳。");
        def(121, 2, "精油开背", "1", 258, 60, "背部经络疏通，舒缓肌肉紧张。");
        def(130, 2, "纤体塑形", "1", 388, 90, "仪器配合手法，塑造身体线条。");

        String[][] p = {{"1", "补水保湿", "1"}, {"2", "美白淡斑", "1"}, {"3", "抗衰紧致", "1"}, {"4", "祛痘控油", "1"},
                {"5", "肩颈放松", "2"}, {"6", "纤体塑形", "2"}, {"7", "排毒养生", "2"},
                {"8", "美发造型", "3"}, {"9", "美甲美睫", "3"}, {"10", "安静环境", "3"}};
        for (String[] x : p) prefs.add(new Pref(Integer.parseInt(x[0]), x[1], x[2]));

        versions.add(new Version(2, "1.1.5", "2023-03-01", true, "重要安全更新，请立即升级。"));
        versions.add(new Version(2, "1.1.9", "2023-09-15", false, "优化预约流程。"));
        versions.add(new Version(2, "1.2.0", "2024-01-10", false, "1. 新增预约到店提醒\n2. 卡项详情展示优化\n3. 修复已知问题"));
        versions.add(new Version(1, "2.0.3", "2024-01-10", false, "员工端：优化排班显示。"));

        // client 42: the regular client, has logged in before
        Client a = client(42, "13800000000", "张晓美", "Z", true);
        a.nick = "晓美"; a.sex = "w"; a.dignity = "金卡会员"; a.staffId = 201; a.credit = 86;
        a.avatar = BASE + "/img/avatar/42.png"; a.birthday = epochMillis(LocalDate.of(1990, 5, 20)); a.birthdayType = "2";
        a.height = 165; a.weight = 52; a.addressDefaultId = 440300; a.habit = "喜欢安静的环境，偏好淡香型精油";
        a.email = "xiaomei@example.com"; a.prefIds = "1,5";

        Card c1 = card(a, 1, 10, "面部护理卡", 1, 2, 1, -60, 305, 12, 1, 0, "面部护理疗程，每次60-90分钟，有效期一年。");
        count(c1, 100, 8); count(c1, 101, 3);
        CardSvc ticket = svc(c1, 102, 4); ticket.activityStatus = 0; ticket.ticketId = 501; ticket.effMonth = 3; ticket.totalSurplus = 0; ticket.status = 0;
        Card c2 = card(a, 2, 11, "美发尊享年卡", 7, 4, 1, -30, 335, 12, 1, 0, "一年内洗剪吹不限次数，头皮护理每月2次。");
        CardSvc period = svc(c2, 110, 2); period.start = day(-30); period.end = day(335);
        CardSvc periodic = svc(c2, 111, 3); periodic.canUseCount = 2; periodic.totalSurplus = 10;
        periodic.beforeTime = seedDay.withDayOfMonth(seedDay.lengthOfMonth()).format(D);
        Card c3 = card(a, 3, 12, "身体SPA疗程卡", 1, 1, 0, 0, 0, 6, 0, 1, "门店周年庆赠送，首次预约时启用，有效期6个月。");
        count(c3, 120, 6);
        CardSvc back = svc(c3, 121, 2); back.status = 0;
        Card c4 = card(a, 4, 13, "纤体塑形卡", 8, 3, 1, -90, 90, 6, 1, 0, "纤体疗程卡（客户申请冻结中）。");
        c4.isStop = 1; c4.stopTime = day(-7);
        count(c4, 130, 4);

        res(a, c1, 100, 201, at(1, 10, 0), 1, "请准备热毛巾");
        res(a, c2, 110, 301, at(3, 14, 30), 1, "");
        res(a, c1, 101, 202, at(-1, 15, 0), 2, "");
        res(a, c1, 100, 203, at(-5, 11, 0), 0, "临时有事取消");
        for (int k = 1; k <= 12; k++) {
            boolean face = k % 2 == 1;
            res(a, face ? c1 : c2, face ? 100 : 111, face ? 201 : 302, at(-7 * k, face ? 10 : 14, 0), 3, "");
        }

        order(a, "DD" + day(-60).replace("-", "") + "001", at(-60, 15, 20), true, new Item("面部护理卡", "卡项", 1580, 1980, 1, 1, BASE + "/img/product/card10.png"));
        order(a, "DD" + day(-30).replace("-", "") + "002", at(-30, 16, 5), true, new Item("美发尊享年卡", "卡项", 2680, 3280, 1, 7, BASE + "/img/product/card11.png"));
        order(a, "DD" + day(-20).replace("-", "") + "003", at(-20, 11, 40), true,
                new Item("玻尿酸补水面膜", "产品", 128, 168, 2, 0, BASE + "/img/product/mask.png"),
                new Item("氨基酸洁面乳", "产品", 98, 118, 1, 0, BASE + "/img/product/cleanser.png"));
        order(a, "DD" + day(-1).replace("-", "") + "004", at(-1, 17, 30), false, new Item("修护眼霜", "产品", 268, 298, 1, 0, BASE + "/img/product/eyecream.png"));

        coupon(a, 1, "满减券", 30, "满200可用", "", -10, 50, false, "限本店使用");
        coupon(a, 2, "护理体验券", 50, "", "仅限面部护理项目", -5, 25, false, "");
        coupon(a, 3, "新人礼券", 20, "", "", -40, 20, true, "").useDate = at(-20, 11, 40);
        coupon(a, 4, "国庆特惠券", 100, "满800可用", "", -100, -70, false, "");
        coupon(a, 5, "生日券", 88, "满300可用", "仅限生日当月", -400, -35, false, "");

        record(a, 1, 2, "会员储值", at(-90, 10, 0), 5000, "王丽").wechat = 5000;
        Record r2 = record(a, 1, 1, "购买面部护理卡", at(-60, 15, 20), 1580, "王丽");
        r2.cards.add(new Line("面部护理卡", 1580, 1, 1, 1580)); r2.total = 1980; r2.payable = 1580; r2.real = 1580; r2.stored = 1580;
        Record r3 = record(a, 1, 1, "购买美发尊享年卡", at(-30, 16, 5), 2000, "孙强");
        r3.cards.add(new Line("美发尊享年卡", 2680, 1, 7, 2680)); r3.total = 3280; r3.payable = 2680; r3.real = 2680; r3.stored = 2000; r3.wechat = 680;
        Record r4 = record(a, 1, 1, "购买产品", at(-20, 11, 40), 334, "陈静");
        r4.products.add(new Line("玻尿酸补水面膜", 256, 2, 0, 128)); r4.products.add(new Line("氨基酸洁面乳", 98, 1, 0, 98));
        r4.total = 404; r4.payable = 354; r4.coupon = 20; r4.real = 334; r4.stored = 334;
        record(a, 2, 2, "产品金充值", at(-80, 10, 30), 1000, "王丽").ali = 1000;
        Record p2 = record(a, 2, 1, "兑换产品：精华液", at(-40, 18, 0), 368, "王丽");
        p2.products.add(new Line("精华液", 368, 1, 0, 368)); p2.total = 428; p2.payable = 368; p2.real = 368; p2.product = 368;

        a.messages.add(new Message("卡项到期提醒", "您的面部护理卡将于" + c1.end + "到期，请合理安排护理时间。", at(-3, 9, 0)));
        a.messages.add(new Message("活动通知", "春季焕肤节开始啦，到店护理即送补水面膜一片。", at(-2, 10, 0)));
        a.messages.add(new Message("预约提醒", "您预约的补水护理将于" + at(1, 10, 0) + "开始，请准时到店。", at(-1, 20, 0)));
        a.remarks.add("对花粉过敏"); a.mark = "对花粉过敏";

        // client 43: never logged in (first-login wizard), nothing filled in
        Client b = client(43, "13900000000", "李新客", "L", false);
        b.credit = 60;
        coupon(b, 6, "新客体验券", 50, "", "仅限首次到店使用", 0, 30, false, "新客专享");

        // client 44: another client, holds a beautician at tomorrow 10:00 (shows computed availability)
        Client w = client(44, "13700000000", "周女士", "Z", true);
        w.sex = "w"; w.credit = 75; w.staffId = 202;
        Card w1 = card(w, 5, 10, "面部护理卡", 1, 2, 1, -20, 345, 12, 1, 0, "面部护理疗程，有效期一年。");
        count(w1, 100, 5);
        res(w, w1, 100, 202, at(1, 10, 0), 1, "");
        for (int k = 1; k <= 12; k++)   // 12 product-balance records: a history of 2 pages
            record(w, 2, k % 2 == 1 ? 2 : 1, k % 2 == 1 ? "产品金充值" : "兑换产品：面膜", at(-5 * k, 12, 0), k % 2 == 1 ? 200 : 128, "陈静");
    }

    private void def(int id, int cat, String name, String cardType, int price, int min, String detail) {
        catalog.put(id, new ServiceDef(id, cat, name, cardType, price, min, detail));
    }

    private Client client(int id, String mobile, String name, String initial, boolean loggedIn) {
        Client c = new Client();
        c.id = id; c.mobile = mobile; c.name = name; c.initial = initial; c.loggedInBefore = loggedIn;
        c.password = "123456"; c.registered = day(-120);
        clients.put(id, c);
        return c;
    }

    private Card card(Client c, int bstid, int setmealId, String name, int type, int typeId, int useable, int from, int to,
                      int months, int checked, int gift, String detail) {
        Card k = new Card();
        k.bstid = bstid; k.setmealId = setmealId; k.name = name; k.setmealType = type; k.typeId = typeId; k.useable = useable;
        if (useable == 1) { k.begin = day(from); k.end = day(to); }
        k.effectiveMonth = months; k.checked = checked; k.isGift = gift; k.detail = detail; k.created = day(Math.min(from, -1));
        c.cards.add(k);
        return k;
    }

    private CardSvc svc(Card k, int serviceId, int type) {
        CardSvc s = new CardSvc();
        s.def = catalog.get(serviceId); s.serviceType = type;
        k.services.add(s);
        return s;
    }

    private void count(Card k, int serviceId, int n) { svc(k, serviceId, 1).totalSurplus = n; }

    private void res(Client c, Card k, int serviceId, int staffId, String start, int status, String remark) {
        Reservation r = book(c, k, svc(k, serviceId), staff(staffId), LocalDateTime.parse(start, DT), remark);
        r.status = status;
        r.created = r.start.minusDays(2).withHour(20).withMinute(15);
        if (r.created.isAfter(now())) r.created = now().minusDays(1);
    }

    private void order(Client c, String num, String time, boolean paid, Item... items) {
        Order o = new Order();
        o.num = num; o.time = time; o.paid = paid; o.items.addAll(Arrays.asList(items));
        c.orders.add(o);
    }

    private Coupon coupon(Client c, int id, String name, int value, String priceReq, String req, int from, int to, boolean used, String remark) {
        Coupon k = new Coupon();
        k.id = id; k.name = name; k.faceValue = value; k.priceRequest = priceReq; k.requirements = req;
        k.start = day(from); k.end = day(to); k.used = used; k.remark = remark;
        c.coupons.add(k);
        return k;
    }

    private Record record(Client c, int type, int status, String title, String time, double amount, String staffName) {
        Record r = new Record();
        r.type = type; r.status = status; r.title = title; r.time = time; r.amount = amount; r.staffName = staffName;
        r.orderNum = "XF" + time.replaceAll("[^0-9]", "") + c.id;
        c.records.add(r);
        return r;
    }
}
