package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, written for this project: the account endpoints (AccountApi).
 * Users, passwords, SMS codes, tokens (the shared tables of {@link CoreEndpoints}), emails, WeChat
 * bindings and invite codes are kept in memory. Passwords arrive raw (register, change, phone
 * binding) or as the app's KdEncryptUtils digest (login: lowercase hex MD5), and are compared
 * that way. SMS codes are six random digits, printed to the console as a text message would be.
 */
public final class AccountEndpoints {

    /** State key of the users: a List of {@link User}. */
    public static final String USERS = "account.users";
    /** State key of the pending SMS codes: Map from "purpose:phone" to the code. */
    public static final String SMS_CODES = "account.smsCodes";
    /** State key of the codes WeChat has handed out: Map from code to the WeChat open id. */
    public static final String WECHAT_CODES = "account.wechatCodes";
    /** State key of the encryptData of unregistered WeChat users: Map to the WeChat open id. */
    public static final String WECHAT_PENDING = "account.wechatPending";
    /** State key of the partner app's OAuth codes: Map from code to the user's id. */
    public static final String PARTNER_CODES = "account.partnerCodes";
    /** State key of the entrance rows of the me tab: a List of Maps (title, description, url...). */
    public static final String ENTRANCES = "account.entrances";

    private static final String ALREADY_REGISTERED = "200000-001-001";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern NICKNAME = Pattern.compile("[a-zA-Z0-9\\u4e00-\\u9fa5]{3,15}");
    private static final Random RANDOM = new Random();

    public static class User {
        public String id;
        public String lid;
        public String phone;
        public String email;
        /** The raw password, or null for an account that has none yet. */
        public String password;
        public String nickName;
        public String avatar;
        public String degree = "1";
        /** The inviter's code once one is bound. */
        public String degreeCode;
        public String inviteCode;
        public String wechatOpenId;
        public String wechatNickname;
        public String wechatBindTime;
    }

    private AccountEndpoints() {
    }

    public static void register(final FinanceServer s) {
        s.state.putIfAbsent(USERS, new CopyOnWriteArrayList<User>());
        s.state.putIfAbsent(SMS_CODES, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(WECHAT_CODES, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(WECHAT_PENDING, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(PARTNER_CODES, new ConcurrentHashMap<String, String>());
        s.state.putIfAbsent(ENTRANCES, new CopyOnWriteArrayList<Map<String, String>>());

        s.route("userws/ws/register/v1/getStatus", r -> status(s, r));
        s.route("userws/ws/register/v1/phone/sendValidateCode", r -> sendRegisterCode(s, r));
        s.route("userws/ws/register/v1/phone/checkValidateCode", r -> checkRegisterCode(s, r));
        s.route("userws/ws/register/v1/phone/register", r -> registerPhone(s, r));
        s.route("userws/ws/login/v1/loginByPwd", r -> loginByPassword(s, r));
        s.route("userws/ws/smsAuthorize/v1/sendValidateCode", r -> sendLoginCode(s, r));
        s.route("userws/ws/smsAuthorize/v1/checkValidateCode", r -> loginByCode(s, r));
        s.route("userws/ws/login/v1/loginByAuthCode", r -> loginByPartnerCode(s, r));
        s.route("userws/ws/wechat/v1/wechatLogin", r -> wechatLogin(s, r));
        s.route("userws/ws/wechat/v1/wechatRegister", r -> wechatRegister(s, r));
        s.route("userws/ws/wechat/v2/wechatBind", r -> wechatBind(s, r));
        s.route("userws/ws/wechat/v1/unbind", r -> wechatUnbind(s, r));
        s.route("userws/ws/user/v1/getUserInfo", r -> userCenter(s, user(s, r)));
        s.route("sgjws/ws/account/v2/userInfo", r -> userInfo(s, user(s, r)));
        s.route("userws/ws/bindPhone/v2/sendValidateCodeToBoundPhone", r -> sendBoundPhoneCode(s, r));
        s.route("userws/ws/bindPhone/v2/checkBoundValidateCode", r -> checkBoundPhoneCode(s, r));
        s.route("userws/ws/bindPhone/v2/sendValidateCode", r -> sendBindCode(s, r));
        s.route("userws/ws/bindPhone/v2/replacePhone", r -> replacePhone(s, r));
        s.route("userws/ws/bindPhone/v3/checkValidateCode", r -> bindPhone(s, r));
        s.route("userws/ws/email/v1/bindEmail", r -> bindEmail(s, r));
        s.route("userws/ws/email/v1/unBindEmail", r -> unbindEmail(s, r));
        s.route("userws/ws/user/v1/modifyNickname", r -> modifyNickname(s, r));
        s.route("userws/ws/user/v1/modifyPwd", r -> modifyPassword(s, r));
        s.route("userws/ws/user/v1/modifyAvatar", r -> modifyAvatar(s, r));
        s.route("sgj-plannerws/ws/sgj/invite/binding", r -> inviteBinding(s, r));
        s.route("sgjws/ws/account/v1/invitedBinding", r -> invitedBinding(s, r));
        s.route("sgjws/ws/account/v1/setting", r -> setting(s, r));
    }

    // ---------------------------------------------------------------- helpers for tests and areas

    /** Creates a user with a phone and a password (what registration does); returns it. */
    public static User addUser(FinanceServer s, String phone, String password) {
        User user = newUser(s);
        user.phone = phone;
        user.password = password;
        return user;
    }

    /** The user with this phone or email, or null. */
    public static User findUser(FinanceServer s, String account) {
        for (User user : users(s)) {
            if (account != null && (account.equals(user.phone) || account.equalsIgnoreCase(String.valueOf(user.email)))) {
                return user;
            }
        }
        return null;
    }

    /** The code last sent by SMS for a purpose ("register", "login", "bind", "bound") and phone. */
    public static String smsCode(FinanceServer s, String purpose, String phone) {
        return codes(s).get(purpose + ":" + phone);
    }

    /**
     * What WeChat does when its user approves the sign-in: a one-time code for that WeChat
     * account, which the app receives in its WXEntryActivity.
     */
    public static String wechatAuthCode(FinanceServer s, String openId) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CoreEndpoints.<Map<String, String>>state(s, WECHAT_CODES).put(code, openId);
        return code;
    }

    /** What the partner app does after its own sign-in: a one-time code for the user with this phone. */
    public static String partnerAuthCode(FinanceServer s, String phone) {
        User user = findUser(s, phone);
        if (user == null) {
            user = newUser(s);
            user.phone = phone;
        }
        String code = "oa" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CoreEndpoints.<Map<String, String>>state(s, PARTNER_CODES).put(code, user.id);
        return code;
    }

    /** The lowercase hex MD5 of a text, as the app's KdEncryptUtils sends a password. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- registration and login

    private static Object status(FinanceServer s, FinanceServer.Request r) {
        return field("hasRegister", findUser(s, text(r, "username")) != null);
    }

    private static Object sendRegisterCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phone(r, "phone");
        if (findUser(s, phone) != null) throw new FinanceServer.Refusal(ALREADY_REGISTERED, "该手机号已注册");
        send(s, "register", phone);
        return field("hasRegister", false);
    }

    private static Object checkRegisterCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        check(s, "register", phone(r, "phone"), text(r, "validateCode"), false);
        return true;
    }

    private static Object registerPhone(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phone(r, "phone");
        if (findUser(s, phone) != null) throw new FinanceServer.Refusal(ALREADY_REGISTERED, "该手机号已注册");
        String password = password(text(r, "password"));
        check(s, "register", phone, text(r, "validateCode"), true);
        addUser(s, phone, password);
        return field("hasRegister", true);
    }

    private static Object loginByPassword(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = findUser(s, text(r, "userName"));
        String digest = text(r, "password");
        if (user == null || user.password == null || !md5(user.password).equals(digest)) {
            throw new FinanceServer.Refusal("200000-002-001", "账号或密码错误");
        }
        return login(s, user);
    }

    private static Object sendLoginCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phone(r, "phone");
        if (findUser(s, phone) == null) throw new FinanceServer.Refusal("200000-001-002", "该手机号未注册");
        send(s, "login", phone);
        return field("hasRegister", true);
    }

    private static Object loginByCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phone(r, "phone");
        check(s, "login", phone, text(r, "code"), true);
        User user = findUser(s, phone);
        if (user == null) throw new FinanceServer.Refusal("200000-001-002", "该手机号未注册");
        return login(s, user);
    }

    private static Object loginByPartnerCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        String code = text(r, "code");
        String id = code == null ? null : CoreEndpoints.<Map<String, String>>state(s, PARTNER_CODES).remove(code);
        User user = id == null ? null : byId(s, id);
        if (user == null) throw new FinanceServer.Refusal("200000-005-001", "授权码无效");
        return login(s, user);
    }

    // ---------------------------------------------------------------- WeChat

    private static Object wechatLogin(FinanceServer s, FinanceServer.Request r) throws Exception {
        String openId = wechatOpenId(s, r.param("code"));
        for (User user : users(s)) {
            if (openId.equals(user.wechatOpenId)) return login(s, user);
        }
        // Not registered yet: the app binds a phone with this opaque token.
        String encryptData = UUID.randomUUID().toString().replace("-", "");
        CoreEndpoints.<Map<String, String>>state(s, WECHAT_PENDING).put(encryptData, openId);
        return new FinanceServer.Reply("999503", "微信用户未注册", Collections.singletonMap("encryptData", encryptData));
    }

    private static Object wechatRegister(FinanceServer s, FinanceServer.Request r) throws Exception {
        String encryptData = r.param("encryptData");
        String openId = encryptData == null ? null : CoreEndpoints.<Map<String, String>>state(s, WECHAT_PENDING).remove(encryptData);
        if (openId == null) throw new FinanceServer.Refusal("200000-006-001", "微信授权已失效");
        User user = newUser(s);
        linkWechat(user, openId);
        return login(s, user);
    }

    private static Object wechatBind(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String openId = wechatOpenId(s, text(r, "code"));
        for (User other : users(s)) {
            if (other != user && openId.equals(other.wechatOpenId)) {
                throw new FinanceServer.Refusal("200000-006-002", "该微信已绑定其他账号");
            }
        }
        linkWechat(user, openId);
        return login(s, user);
    }

    private static Object wechatUnbind(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        if (user.wechatOpenId == null) throw new FinanceServer.Refusal("200000-006-003", "未绑定微信");
        if (user.phone == null) throw new FinanceServer.Refusal("200000-006-004", "请先绑定手机号");
        user.wechatOpenId = null;
        user.wechatNickname = null;
        user.wechatBindTime = null;
        return new LinkedHashMap<String, Object>();
    }

    // ---------------------------------------------------------------- user info

    private static Object userCenter(FinanceServer s, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("email", user.email);
        data.put("phone", user.phone);
        data.put("nickName", user.nickName);
        data.put("userName", user.nickName);
        data.put("avatar", user.avatar);
        data.put("sid", user.id);
        data.put("lid", user.lid);
        data.put("degree", user.degree);
        data.put("degreeCode", user.degreeCode);
        data.put("inviteCode", user.inviteCode);
        data.put("bindPhone", user.phone != null);
        data.put("thirdAccounts", thirdAccounts(user));
        return data;
    }

    private static Object userInfo(FinanceServer s, User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", user.lid);
        info.put("phone", user.phone);
        info.put("email", user.email);
        info.put("icon", user.avatar);
        info.put("ssjId", user.id);
        info.put("ssjUserName", user.phone != null ? user.phone : user.email);
        info.put("ssjNickName", user.nickName);
        info.put("bindPhone", user.phone != null);
        info.put("thirdAccounts", thirdAccounts(user));
        Map<String, Object> sgj = new LinkedHashMap<>();
        sgj.put("degree", user.degree);
        sgj.put("degreeCode", user.degreeCode);
        sgj.put("inviteCode", user.inviteCode);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        data.put("sgj", sgj);
        return data;
    }

    private static List<Map<String, String>> thirdAccounts(User user) {
        List<Map<String, String>> accounts = new ArrayList<>();
        if (user.wechatOpenId != null) {
            Map<String, String> wechat = new LinkedHashMap<>();
            wechat.put("nickname", user.wechatNickname);
            wechat.put("bindTime", user.wechatBindTime);
            wechat.put("accountFrom", "微信");
            accounts.add(wechat);
        }
        return accounts;
    }

    // ---------------------------------------------------------------- phone and email

    private static Object sendBoundPhoneCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        if (user.phone == null) throw new FinanceServer.Refusal("200000-007-001", "未绑定手机号");
        send(s, "bound", user.phone);
        return new LinkedHashMap<String, Object>();
    }

    private static Object checkBoundPhoneCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        // Kept until replacePhone, which checks it again.
        check(s, "bound", String.valueOf(user.phone), text(r, "validateCode"), false);
        return new LinkedHashMap<String, Object>();
    }

    private static Object sendBindCode(FinanceServer s, FinanceServer.Request r) throws Exception {
        String phone = phone(r, "phone");
        if (findUser(s, phone) != null) throw new FinanceServer.Refusal(ALREADY_REGISTERED, "该手机号已注册");
        send(s, "bind", phone);
        return new LinkedHashMap<String, Object>();
    }

    private static Object replacePhone(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String phone = phone(r, "phone");
        if (findUser(s, phone) != null) throw new FinanceServer.Refusal(ALREADY_REGISTERED, "该手机号已注册");
        check(s, "bound", String.valueOf(user.phone), text(r, "oldValidateCode"), false);
        check(s, "bind", phone, text(r, "validateCode"), true);
        codes(s).remove("bound:" + user.phone);
        user.phone = phone;
        return new LinkedHashMap<String, Object>();
    }

    /** Binds a phone (and sets the password when one is sent) to the token's user. */
    private static Object bindPhone(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String phone = phone(r, "phone");
        User owner = findUser(s, phone);
        if (owner != null && owner != user) throw new FinanceServer.Refusal(ALREADY_REGISTERED, "该手机号已注册");
        String password = text(r, "password");
        if (password != null && !password.isEmpty()) password(password);
        check(s, "bind", phone, text(r, "validateCode"), true);
        user.phone = phone;
        if (password != null && !password.isEmpty()) user.password = password;
        return login(s, user);
    }

    private static Object bindEmail(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String email = text(r, "email");
        if (email == null || !EMAIL.matcher(email).matches()) throw new FinanceServer.Refusal("200000-008-001", "邮箱格式不正确");
        User owner = findUser(s, email);
        if (owner != null && owner != user) throw new FinanceServer.Refusal("200000-008-002", "该邮箱已被绑定");
        user.email = email;
        return new LinkedHashMap<String, Object>();
    }

    private static Object unbindEmail(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        if (user.email == null) throw new FinanceServer.Refusal("200000-008-003", "未绑定邮箱");
        if (user.phone == null) throw new FinanceServer.Refusal("200000-006-004", "请先绑定手机号");
        user.email = null;
        return new LinkedHashMap<String, Object>();
    }

    // ---------------------------------------------------------------- profile

    private static Object modifyNickname(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String nickname = text(r, "newNickname");
        if (nickname == null || !NICKNAME.matcher(nickname).matches()) {
            throw new FinanceServer.Refusal("200000-009-001", "昵称为3-15位字母、数字或汉字");
        }
        user.nickName = nickname;
        return true;
    }

    /** Sets the new password; the user's tokens end, so every device logs in again. */
    private static Object modifyPassword(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        user.password = password(text(r, "newPwd"));
        CoreEndpoints.<Map<String, String>>state(s, CoreEndpoints.TOKENS).values().removeAll(Collections.singleton(user.id));
        CoreEndpoints.<Map<String, String>>state(s, CoreEndpoints.REFRESH_TOKENS).values().removeAll(Collections.singleton(user.id));
        return new LinkedHashMap<String, Object>();
    }

    /** Keeps the uploaded image and serves it under a new address. */
    private static Object modifyAvatar(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        final byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(String.valueOf(text(r, "file")));
        } catch (IllegalArgumentException e) {
            throw new FinanceServer.Refusal("200000-010-001", "图片格式不正确");
        }
        if (image.length == 0) throw new FinanceServer.Refusal("200000-010-001", "图片格式不正确");
        String path = "static/avatar/" + user.id + "-" + System.nanoTime() + ".jpg";
        s.route(path, q -> image);
        user.avatar = s.url() + path;
        return field("image_url", user.avatar);
    }

    // ---------------------------------------------------------------- invite codes

    /** From a scanned code: the answer's desc is shown whether the binding worked or not. */
    private static Object inviteBinding(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String code = text(r, "inviteCode");
        String refusal = bindInviter(s, user, code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("desc", refusal == null ? "恭喜你成功绑定邀请码" : refusal);
        data.put("inviteCode", code);
        return refusal == null ? data : new FinanceServer.Reply("200000-011-001", refusal, data);
    }

    private static Object invitedBinding(FinanceServer s, FinanceServer.Request r) throws Exception {
        User user = user(s, r);
        String code = text(r, "code");
        String refusal = bindInviter(s, user, code);
        if (refusal != null) throw new FinanceServer.Refusal("200000-011-001", refusal);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", user.id);
        data.put("degree", user.degree);
        data.put("code", code);
        return data;
    }

    /** Binds the inviter's code once; returns why it was refused, or null. The invited user moves up one degree. */
    private static String bindInviter(FinanceServer s, User user, String code) {
        if (user.degreeCode != null) return "已绑定过邀请码";
        User inviter = null;
        for (User other : users(s)) {
            if (code != null && code.equalsIgnoreCase(other.inviteCode)) inviter = other;
        }
        if (inviter == null) return "邀请码不存在";
        if (inviter == user) return "不能绑定自己的邀请码";
        user.degreeCode = inviter.inviteCode;
        user.degree = String.valueOf(Integer.parseInt(user.degree) + 1);
        return null;
    }

    private static Object setting(FinanceServer s, FinanceServer.Request r) throws Exception {
        user(s, r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userEntranceList", CoreEndpoints.<List<Map<String, String>>>state(s, ENTRANCES));
        return data;
    }

    // ---------------------------------------------------------------- internals

    private static List<User> users(FinanceServer s) {
        return CoreEndpoints.state(s, USERS);
    }

    private static Map<String, String> codes(FinanceServer s) {
        return CoreEndpoints.state(s, SMS_CODES);
    }

    private static User byId(FinanceServer s, String id) {
        for (User user : users(s)) {
            if (user.id.equals(id)) return user;
        }
        return null;
    }

    private static synchronized User newUser(FinanceServer s) {
        List<User> users = users(s);
        User user = new User();
        int n = users.size() + 1;
        user.id = "100" + n;
        user.lid = "L" + n;
        do {
            user.inviteCode = randomCode();
        } while (findByInviteCode(s, user.inviteCode) != null);
        users.add(user);
        return user;
    }

    private static User findByInviteCode(FinanceServer s, String code) {
        for (User user : users(s)) {
            if (code.equals(user.inviteCode)) return user;
        }
        return null;
    }

    private static String randomCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        return code.toString();
    }

    /** The user of the request's bearer token ({@link CoreEndpoints#account}); a token of no user is answered 401. */
    static User user(FinanceServer s, FinanceServer.Request r) throws FinanceServer.Refusal {
        User user = byId(s, CoreEndpoints.account(s, r));
        if (user == null) throw new FinanceServer.Refusal(401, "401", "登录信息已失效，请重新登录");
        return user;
    }

    private static Map<String, Object> login(FinanceServer s, User user) {
        Map<String, Object> data = CoreEndpoints.issue(s, user.id);
        data.put("expires", String.valueOf(7 * 24 * 60 * 60));
        return data;
    }

    private static void linkWechat(User user, String openId) {
        user.wechatOpenId = openId;
        user.wechatNickname = "wx_" + openId.substring(Math.max(0, openId.length() - 6));
        user.wechatBindTime = String.valueOf(System.currentTimeMillis());
    }

    private static String wechatOpenId(FinanceServer s, String code) throws FinanceServer.Refusal {
        String openId = code == null ? null : CoreEndpoints.<Map<String, String>>state(s, WECHAT_CODES).remove(code);
        if (openId == null) throw new FinanceServer.Refusal("200000-006-005", "微信授权码无效");
        return openId;
    }

    private static void send(FinanceServer s, String purpose, String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        codes(s).put(purpose + ":" + phone, code);
        System.out.println("[sms] " + phone + " (" + purpose + "): " + code);
    }

    private static void check(FinanceServer s, String purpose, String phone, String code, boolean consume) throws FinanceServer.Refusal {
        String key = purpose + ":" + phone;
        String sent = codes(s).get(key);
        if (sent == null || !sent.equals(code)) throw new FinanceServer.Refusal("200000-003-001", "验证码错误");
        if (consume) codes(s).remove(key);
    }

    private static String password(String password) throws FinanceServer.Refusal {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new FinanceServer.Refusal("200000-004-001", "请输入6-16位密码");
        }
        return password;
    }

    private static String phone(FinanceServer.Request r, String name) throws FinanceServer.Refusal {
        String phone = text(r, name);
        if (phone == null || !PHONE.matcher(phone).matches()) throw new FinanceServer.Refusal("200000-001-003", "请输入正确的手机号");
        return phone;
    }

    /** A field of the request's body (or of its query). */
    private static String text(FinanceServer.Request r, String name) {
        JsonObject body = HomeEndpoints.body(r);
        if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
        return r.param(name);
    }

    private static Map<String, Object> field(String name, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, value);
        return data;
    }
}
