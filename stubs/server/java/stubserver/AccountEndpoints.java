// Replacement for the app's backend, written from the app's calls: login, OTPs, PINs and
// passwords, profile, dashboard, About/Contact, feedback and the commission list.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class AccountEndpoints {

    private final StubServer s;

    AccountEndpoints(StubServer s) {
        this.s = s;
        s.route("Login", false, this::login);
        s.route("OTPVerfy", false, this::otpVerify);
        s.route("PinCheck", false, this::pinCheck);
        s.route("OTPRequest", false, this::otpRequest);
        s.route("RegisterUser", false, this::register);
        s.route("ForgotPass", false, this::forgotPass);
        s.route("AboutUs", false, q -> details(q, "about"));
        s.route("Contact", false, q -> details(q, "contact"));
        s.route("ResetPin", true, this::resetPin);
        s.route("ChangePin", true, this::changePin);
        s.route("Changepassword", true, this::changePassword);
        s.route("Userprofile", true, this::profile);
        s.route("UpdateUserprofile", true, this::updateProfile);
        s.route("DashboardHome", true, this::dashboard);
        s.route("FeedBackDetail", true, this::feedback);
        s.route("Commission", true, this::commission);
    }

    private Map<String, Object> login(Req q) {
        User u = s.userByMobile(q.p("Name"));
        if (u == null || !u.password.equals(q.p("Pass"))) {
            return fail("Invalid mobile number or password");
        }
        if (!u.active) {
            return fail("Your account is not active yet");
        }
        Map<String, Object> m = ok("Login Successfully");
        m.put("MOBILENUMBER", u.mobile);
        m.put("USERNAME", u.name);
        m.put("EMAIL", u.email);
        m.put("USERTYPE", u.type);
        if (u.otpLogin) {
            s.newOtp("login:" + u.mobile, u.mobile);
            m.put("MESSAGE", "OTP sent to your registered mobile number");
            m.put("OTPCheck", "false");
        } else {
            m.put("OTPCheck", "true");
            m.put("TOKENID", s.login(u));
        }
        return m;
    }

    private Map<String, Object> otpVerify(Req q) {
        User u = s.userByMobile(q.p("Name"));
        if (u == null || !s.takeOtp("login:" + u.mobile, q.p("otp"))) {
            return fail("Invalid OTP");
        }
        Map<String, Object> m = ok("Login Successfully");
        m.put("USERTYPE", u.type);
        m.put("TOKENID", s.login(u));
        return m;
    }

    /** Called with token "c" or "", so it names no user: global settings and service lists. */
    private Map<String, Object> pinCheck(Req q) {
        JsonObject pc = s.seed.getAsJsonObject("pinCheck");
        Map<String, Object> m = obj("ErrorCode", "0", "Status", str(pc, "Status"), "Message", "Success",
                "PasswordCheck", str(pc, "PasswordCheck"));
        for (String key : new String[]{"Recharge", "BillPayment", "DMT"}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : pc.getAsJsonArray(key)) {
                String name = str(e.getAsJsonObject(), "Name");
                items.add(obj("Name", name, "Status", str(e.getAsJsonObject(), "Status"), "IMG", imageUrl(q, name)));
            }
            m.put(key, items);
        }
        return m;
    }

    private Map<String, Object> otpRequest(Req q) {
        String mobile = q.p("Mobileno").trim();
        if (!mobile.matches("\\d{10}")) {
            return fail("Please enter a valid 10 digit mobile number");
        }
        if (s.userByMobile(mobile) != null) {
            return fail("Mobile number already registered");
        }
        s.newOtp("signup:" + mobile, mobile);
        return ok("OTP sent to " + mobile);
    }

    private Map<String, Object> register(Req q) {
        String mobile = q.p("Mobileno").trim();
        if (s.userByMobile(mobile) != null) {
            return fail("Mobile number already registered");
        }
        if (!s.takeOtp("signup:" + mobile, q.p("OTP"))) {
            return fail("Invalid OTP");
        }
        if (q.p("Password").isEmpty()) {
            return fail("Please enter a password");
        }
        User parent = s.userByMobile(str(s.seed, "signupParent"));
        User u = new User();
        u.id = s.nextId();
        u.mobile = mobile;
        u.password = q.p("Password");
        u.name = q.p("Name");
        u.email = q.p("Email");
        u.dob = q.p("DOB");
        u.type = "Retailer";
        u.parentId = parent == null ? 0 : parent.id;
        u.pin = s.digits(5);
        s.users.add(u);
        s.send(mobile, "Transaction PIN", u.pin);
        return ok("Register Successfully !");
    }

    private Map<String, Object> forgotPass(Req q) {
        User u = s.userByMobile(q.p("Mobileno"));
        if (u == null) {
            return fail("Mobile number not registered");
        }
        u.password = s.digits(6);
        s.send(u.mobile, "New password", u.password);
        return ok("New password sent to your registered mobile number");
    }

    private Map<String, Object> details(Req q, String key) {
        Map<String, Object> m = ok("Success");
        m.put("Details", s.seedArray(key));
        return m;
    }

    private Map<String, Object> resetPin(Req q) {
        User u = q.user;
        u.pin = s.digits(5);
        s.send(u.mobile, "New PIN", u.pin);
        return ok("PIN reset successfully");
    }

    private Map<String, Object> changePin(Req q) {
        if (!q.user.pin.equals(q.p("oldpin").trim())) {
            return fail("Old PIN does not match");
        }
        if (!q.p("Newpin").trim().matches("\\d{5}")) {
            return fail("PIN must be 5 digits");
        }
        q.user.pin = q.p("Newpin").trim();
        return ok("PIN changed successfully");
    }

    private Map<String, Object> changePassword(Req q) {
        if (q.p("Newpass").isEmpty()) {
            return fail("Please enter a new password");
        }
        q.user.password = q.p("Newpass");
        return ok("Password changed successfully");
    }

    private Map<String, Object> profile(Req q) {
        User u = q.user;
        Map<String, Object> m = ok("Success");
        m.put("USERNAME", u.name);
        m.put("MOBILENUMBER", u.mobile);
        m.put("EMAIL", u.email);
        m.put("DOB", u.dob);
        m.put("WBalance", money(u.balance));
        return m;
    }

    private Map<String, Object> updateProfile(Req q) {
        if (q.p("UserName").trim().isEmpty()) {
            return fail("Please enter a name");
        }
        q.user.name = q.p("UserName").trim();
        Map<String, Object> m = ok("Profile updated successfully");
        m.put("USERNAME", q.user.name);
        return m;
    }

    private Map<String, Object> dashboard(Req q) {
        User u = q.user;
        LocalDate today = LocalDate.now();
        double commission = 0;
        double topUp = 0;
        for (Entry e : s.entries(u)) {
            if (e.time.toLocalDate().equals(today)) {
                if (T_COMMISSION.equals(e.type)) {
                    commission += e.credit;
                } else if (!T_REFUND.equals(e.type)) {
                    topUp += e.credit;
                }
            }
        }
        Map<String, Double> totals = new LinkedHashMap<>();
        for (String st : new String[]{"SUCCESS", "FAILED", "PENDING", "REFUNDED"}) {
            totals.put(st, 0.0);
        }
        for (Txn t : s.txns) {
            if (t.userId == u.id && t.time.toLocalDate().equals(today)) {
                totals.merge(t.status, t.amount, Double::sum);
            }
        }
        List<Map<String, Object>> todayData = new ArrayList<>();
        totals.forEach((st, amt) -> todayData.add(obj("Status", st, "Amt", money(amt))));
        Map<String, Object> m = ok("Success");
        m.put("Commission", money(commission));
        m.put("OpeningBalance", money(s.balanceAt(u, today.atStartOfDay())));
        m.put("ClosingBalance", money(u.balance));
        m.put("TopUpAmount", money(topUp));
        m.put("Notification", str(s.seed, "notification"));
        m.put("TodayData", todayData);
        return m;
    }

    private Map<String, Object> feedback(Req q) {
        if (q.p("Message").trim().isEmpty()) {
            return fail("Please enter your feedback");
        }
        s.feedback.add(obj("user", q.user.id, "title", q.p("Feedbacktitle"), "message", q.p("Message"),
                "time", LocalDateTime.now()));
        return ok("Thank you for your feedback");
    }

    /** The caller's slab for every operator; the list is always an array. */
    private Map<String, Object> commission(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> mode : s.seed.getAsJsonObject("operators").entrySet()) {
            for (JsonElement e : mode.getValue().getAsJsonArray()) {
                JsonObject op = s.operator(str(e.getAsJsonObject(), "opcodenew"));
                rows.add(obj("operatorname", str(op, "operatorname"), "type", mode.getKey(), "margintype", "P",
                        "packcomm_comm", (float) s.slab(q.user, op), "Images", operatorImg(str(op, "opcodenew"))));
            }
        }
        Map<String, Object> m = ok(rows.isEmpty() ? NO_RECORD : "Success");
        m.put("Commissionlist", rows);
        return m;
    }
}
