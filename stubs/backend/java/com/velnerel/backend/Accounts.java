/*
 * Stand-in for the app's server (https://backend.example): its account state, kept in memory.
 * Members (seeded from the data file, then registered), sign-in sessions (bearer tokens, one live
 * token per member: signing in again displaces the older one) and SMS validation codes (the SMS
 * gateway is part of the stand-in: codes are printed on the console, not sent).
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class Accounts {

    /** Scenes of POST /api/member/send/validation/code. */
    public static final int SCENE_REGISTER = 1;
    public static final int SCENE_FORGET = 2;
    /** Binding a bank card: the code goes to the card's reserved mobile. */
    public static final int SCENE_BIND_CARD = 3;
    /** Paying by a bound bank card: the code goes to the card's reserved mobile. */
    public static final int SCENE_PAY = 4;

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    static final long RESEND_INTERVAL_MS = 60 * 1000L;
    static final int CODE_ATTEMPTS = 5;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** A refused request: the statusCode and errorMessage the app is answered with. */
    public static class Refusal extends Exception {
        public final String statusCode;

        public Refusal(String statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }
    }

    public static class Member {
        int id;
        String mobile;
        String password;
        int type;
        String displayName;
        String companyName;
        String contact;
        String contactWay;
        String iconUrl;
        String province;
        String city;
        String area;
        String details;
        String invitationCode;
        /** The invitation code given at registration (the inviting member's), or null. */
        String invitedBy;
        int score;
        int vinQueryCount;
        int disabled;
        /** The company's main account (employees' accounts are not). */
        boolean isSuper;
        /** Six digits, or null before the member sets one. */
        String payPassword;
        String registeredAt;
        String lastLoginAt;
        String updatedAt;
        JsonArray services = new JsonArray();

        public int id() {
            return id;
        }

        public String mobile() {
            return mobile;
        }

        public String displayName() {
            return displayName;
        }

        public boolean isDisabled() {
            return disabled != 0;
        }

        /** The member as the app's UserInfo reads it (no password; CompanyRoutes adds its approval). */
        JsonObject details() {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", mobile);
            o.addProperty("registeredAt", registeredAt);
            o.addProperty("lastLoginAt", lastLoginAt);
            o.addProperty("type", type);
            o.addProperty("displayName", displayName);
            o.addProperty("contact", contact);
            o.addProperty("contactWay", contactWay);
            o.addProperty("iconUrl", iconUrl);
            o.addProperty("disabled", disabled);
            o.addProperty("invitationCode", invitationCode);
            o.addProperty("companyName", companyName);
            o.addProperty("address_province", province);
            o.addProperty("address_city", city);
            o.addProperty("address_area", area);
            o.addProperty("address_details", details);
            o.addProperty("updatedAt", updatedAt);
            o.addProperty("vinQueryCount", vinQueryCount);
            o.addProperty("score", score);
            o.addProperty("isSuper", isSuper);
            o.addProperty("hasPayPassword", payPassword != null);
            return o;
        }
    }

    private static class Code {
        final String code;
        final int scene;
        final long issuedAt;
        int attemptsLeft = CODE_ATTEMPTS;

        Code(String code, int scene, long issuedAt) {
            this.code = code;
            this.scene = scene;
            this.issuedAt = issuedAt;
        }
    }

    private final ReferenceData data;
    private final PrintStream console;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Member> membersByMobile = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();          // live token -> member id
    private final Map<Integer, String> liveToken = new HashMap<>();         // member id -> live token
    private final Set<String> displaced = new HashSet<>();                  // tokens ended by a later sign-in
    private final Map<String, Code> codes = new HashMap<>();                // scene:mobile -> code
    private final Map<String, String> lastCodes = new HashMap<>();          // mobile -> last code issued
    private int nextId;

    public Accounts(ReferenceData data, PrintStream console) {
        this.data = data;
        this.console = console;
        reset();
    }

    /** Back to the members of the data file, with no session and no code. */
    public synchronized void reset() {
        membersByMobile.clear();
        sessions.clear();
        liveToken.clear();
        displaced.clear();
        codes.clear();
        lastCodes.clear();
        nextId = 1;
        for (JsonElement e : data.list("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.id = o.get("id").getAsInt();
            m.mobile = str(o, "mobile");
            m.password = str(o, "password");
            m.type = o.has("type") ? o.get("type").getAsInt() : 0;
            m.displayName = str(o, "displayName");
            m.companyName = str(o, "companyName");
            m.contact = str(o, "contact");
            m.contactWay = str(o, "contactWay");
            m.iconUrl = str(o, "iconUrl");
            m.province = str(o, "address_province");
            m.city = str(o, "address_city");
            m.area = str(o, "address_area");
            m.details = str(o, "address_details");
            m.invitationCode = str(o, "invitationCode");
            m.invitedBy = str(o, "invitedBy");
            m.score = o.has("score") ? o.get("score").getAsInt() : 0;
            m.vinQueryCount = o.has("vinQueryCount") ? o.get("vinQueryCount").getAsInt() : 0;
            m.disabled = o.has("disabled") ? o.get("disabled").getAsInt() : 0;
            m.isSuper = o.has("isSuper") && o.get("isSuper").getAsBoolean();
            m.payPassword = str(o, "payPassword");
            m.registeredAt = str(o, "registeredAt");
            m.updatedAt = m.registeredAt;
            if (o.has("services")) m.services = o.getAsJsonArray("services");
            membersByMobile.put(m.mobile, m);
            nextId = Math.max(nextId, m.id + 1);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public synchronized boolean exists(String mobile) {
        return membersByMobile.containsKey(mobile);
    }

    public synchronized Member member(String mobile) {
        return membersByMobile.get(mobile);
    }

    // ---- sign-in -------------------------------------------------------------------------

    /**
     * Checks the account and password. Returns the member with a new live token; a token the
     * member held before is displaced. Throws Refusal "400" for an unknown account or a wrong
     * password and "403" for a disabled account.
     */
    public synchronized String signIn(String account, String password) throws Refusal {
        Member m = account == null ? null : membersByMobile.get(account.trim());
        if (m == null || m.password == null || !m.password.equals(password)) {
            throw new Refusal("400", "用户名或密码错误");
        }
        if (m.isDisabled()) {
            throw new Refusal("403", "账户被禁用，请联系客服");
        }
        String old = liveToken.remove(m.id);
        if (old != null) {
            sessions.remove(old);
            displaced.add(old);
        }
        String token = randomHex(32);
        sessions.put(token, m.id);
        liveToken.put(m.id, token);
        m.lastLoginAt = now();
        return token;
    }

    /**
     * The member a bearer token belongs to. Refusal "401" for a token never issued (or empty),
     * "402" for one displaced by a later sign-in of the same account, "498" when the account has
     * been disabled since.
     */
    public synchronized Member session(String token) throws Refusal {
        if (token == null || token.isEmpty() || !sessions.containsKey(token)) {
            if (token != null && displaced.contains(token)) {
                throw new Refusal("402", "您的账号已在其他设备登录");
            }
            throw new Refusal("401", "登录已失效，请重新登录");
        }
        Member m = memberById(sessions.get(token));
        if (m == null) throw new Refusal("401", "登录已失效，请重新登录");
        if (m.isDisabled()) throw new Refusal("498", "账户被禁用，请联系客服");
        return m;
    }

    private Member memberById(int id) {
        for (Member m : membersByMobile.values()) {
            if (m.id == id) return m;
        }
        return null;
    }

    /** Marks an account disabled (or enabled again), as an operator would. */
    public synchronized void setDisabled(String mobile, boolean disabled) {
        Member m = membersByMobile.get(mobile);
        if (m != null) m.disabled = disabled ? 1 : 0;
    }

    // ---- validation codes ----------------------------------------------------------------

    /**
     * Issues a 6-digit code for the scene: registering needs an unregistered mobile, a reset a
     * registered one. A code for the same mobile and scene is not issued again within 60 s.
     */
    public synchronized void sendCode(String mobile, int scene) throws Refusal {
        checkMobile(mobile);
        if (scene == SCENE_REGISTER) {
            if (exists(mobile)) throw new Refusal("400", "手机号已注册");
        } else if (scene == SCENE_FORGET) {
            if (!exists(mobile)) throw new Refusal("400", "手机号未注册");
        } else {
            throw new Refusal("400", "不支持的验证码场景");
        }
        issueCode(mobile, scene);
    }

    /** Issues a 6-digit code for the scene and prints it; not again within 60 s. */
    synchronized void issueCode(String mobile, int scene) throws Refusal {
        long now = System.currentTimeMillis();
        Code previous = codes.get(scene + ":" + mobile);
        if (previous != null && now - previous.issuedAt < RESEND_INTERVAL_MS) {
            throw new Refusal("400", "验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(scene + ":" + mobile, new Code(code, scene, now));
        lastCodes.put(mobile, code);
        console.println("[SMS] to " + mobile + " (scene " + scene + "): validation code " + code);
        console.flush();
    }

    /** The last code issued to the mobile, or null; what the SMS would have carried. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Uses up the code of the scene when it matches; a wrong code costs one of five attempts. */
    synchronized void consumeCode(String mobile, int scene, String given) throws Refusal {
        String key = scene + ":" + mobile;
        Code c = codes.get(key);
        if (c == null) throw new Refusal("400", "请先获取验证码");
        if (System.currentTimeMillis() - c.issuedAt > CODE_LIFETIME_MS) {
            codes.remove(key);
            throw new Refusal("400", "验证码已过期，请重新获取");
        }
        if (!c.code.equals(given)) {
            if (--c.attemptsLeft <= 0) codes.remove(key);
            throw new Refusal("400", "验证码错误");
        }
        codes.remove(key);
    }

    // ---- register and reset --------------------------------------------------------------

    /** Creates a member from the register request (RegisterRequest's fields). */
    public synchronized Member register(JsonObject req) throws Refusal {
        String mobile = str(req, "mobile");
        checkMobile(mobile);
        if (exists(mobile)) throw new Refusal("400", "手机号已注册");
        String password = str(req, "password");
        checkPassword(password);
        String displayName = str(req, "displayName");
        if (isBlank(displayName)) throw new Refusal("400", "请输入名称");
        int type = req.has("type") ? req.get("type").getAsInt() : 0;
        if (!data.isMemberType(type)) throw new Refusal("400", "请选择正确的用户类型");
        String province = str(req, "province"), city = str(req, "city"), area = str(req, "area");
        if (!data.isArea(province, city, area)) throw new Refusal("400", "请选择正确的所在地区");
        String invitation = str(req, "invitationCode");
        if (!isBlank(invitation) && findByInvitation(invitation.trim()) == null) {
            throw new Refusal("400", "邀请码不存在");
        }
        consumeCode(mobile, SCENE_REGISTER, str(req, "validationCode"));

        Member m = new Member();
        m.id = nextId++;
        m.mobile = mobile;
        m.password = password;
        m.type = type;
        m.displayName = displayName.trim();
        m.companyName = str(req, "companyName");
        m.province = province;
        m.city = city;
        m.area = area;
        m.details = str(req, "details");
        m.invitationCode = newInvitationCode();
        m.invitedBy = isBlank(invitation) ? null : invitation.trim();
        m.registeredAt = now();
        m.updatedAt = m.registeredAt;
        membersByMobile.put(mobile, m);
        return m;
    }

    /** Sets a new password for a registered mobile after checking its reset code. */
    public synchronized Member forgetPassword(JsonObject req) throws Refusal {
        String mobile = str(req, "mobile");
        checkMobile(mobile);
        Member m = membersByMobile.get(mobile);
        if (m == null) throw new Refusal("400", "手机号未注册");
        String password = str(req, "password");
        checkPassword(password);
        consumeCode(mobile, SCENE_FORGET, str(req, "validationCode"));
        m.password = password;
        m.updatedAt = now();
        return m;
    }

    /** Sets the signed-in member's six-digit payment password after checking a code sent to its mobile. */
    public synchronized void setPayPassword(Member m, JsonObject req) throws Refusal {
        if (!m.mobile.equals(str(req, "mobile"))) throw new Refusal("400", "请输入有效手机号");
        String password = str(req, "password");
        if (password == null || !password.matches("\\d{6}")) throw new Refusal("400", "支付密码应为6位数字");
        consumeCode(m.mobile, SCENE_FORGET, str(req, "validationCode"));
        m.payPassword = password;
        m.updatedAt = now();
    }

    /** The members registered with the member's invitation code, earliest first. */
    public synchronized List<Member> invitedBy(Member inviter) {
        List<Member> invited = new ArrayList<>();
        for (Member m : membersByMobile.values()) {
            if (m.invitedBy != null && m.invitedBy.equalsIgnoreCase(inviter.invitationCode)) invited.add(m);
        }
        invited.sort((a, b) -> a.registeredAt.compareTo(b.registeredAt));
        return invited;
    }

    private Member findByInvitation(String code) {
        for (Member m : membersByMobile.values()) {
            if (code.equalsIgnoreCase(m.invitationCode)) return m;
        }
        return null;
    }

    private String newInvitationCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
            if (findByInvitation(sb.toString()) == null) return sb.toString();
        }
    }

    private static void checkMobile(String mobile) throws Refusal {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new Refusal("400", "请输入有效手机号");
        }
    }

    static void checkPassword(String password) throws Refusal {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Refusal("400", "密码长度应为6-20位");
        }
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
