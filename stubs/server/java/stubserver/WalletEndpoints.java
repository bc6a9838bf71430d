// Replacement for the app's backend, written from the app's calls: wallet requests, member
// credit/debit, members, deposit banks, packages and the ledger reports.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class WalletEndpoints {

    private static final String SHORT = "insufficient Balance!";

    private final StubServer s;

    WalletEndpoints(StubServer s) {
        this.s = s;
        s.route("WalletRequst", true, this::walletRequest);
        s.route("FundRequestList", true, this::fundRequestList);
        s.route("WalletRequestTOme", true, this::requestsToMe);
        s.route("WalletRequestUpdate", true, this::requestUpdate);
        s.route("MEMBERLIST", true, this::memberList);
        s.route("newWalletTopup", true, q -> topUp(q, true));
        s.route("newWalletTopupdebit", true, q -> topUp(q, false));
        s.route("BankDetails", true, this::bankDetails);
        s.route("ADDBANK", true, q -> saveBank(q, null));
        s.route("UpdateBank", true, q -> saveBank(q, q.p("id")));
        s.route("deletebank", true, this::deleteBank);
        s.route("Addmember", true, this::addMember);
        s.route("AddmemberActivecheck", true, this::activateMember);
        s.route("AddPackage", true, this::addPackage);
        s.route("CreditList", true, q -> transfers(q, T_CREDIT_OUT, "CREDIT"));
        s.route("DebitList", true, q -> transfers(q, T_DEBIT_IN, "DEBIT"));
        s.route("TransactionReport", true, this::transactionReport);
        s.route("UserDayBook", true, this::dayBook);
    }

    // ---- wallet requests ---------------------------------------------------------------------

    /** A PENDING request to the caller's parent (RequestTo is never an id). */
    private Map<String, Object> walletRequest(Req q) {
        User parent = s.user(q.user.parentId);
        if (parent == null) {
            return fail("No upline to send a request to");
        }
        double amt = amount(q.p("Amount"));
        if (amt <= 0) {
            return fail("Please enter a valid amount");
        }
        WalletReq r = new WalletReq();
        r.id = s.nextId();
        r.requesterId = q.user.id;
        r.approverId = parent.id;
        r.amount = amt;
        r.mode = q.p("Mode");
        r.bank = q.p("Bankid");
        r.ref = q.p("RefrenceNo");
        r.status = "PENDING";
        r.time = LocalDateTime.now();
        s.walletReqs.add(0, r);
        return ok("Request submitted successfully");
    }

    private Map<String, Object> fundRequestList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletReq r : s.walletReqs) {
            if (r.requesterId == q.user.id) {
                rows.add(obj("ID", r.id, "Request_time", show(r.time), "MemberType", s.user(r.approverId).type,
                        "Amount", money(r.amount), "Paymentmode", r.mode, "Bank", r.bank, "Referenceno", r.ref,
                        "Status_type", r.status));
            }
        }
        return list("FUNDLIST", rows, "Success");
    }

    private Map<String, Object> requestsToMe(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletReq r : s.walletReqs) {
            if (r.approverId == q.user.id) {
                User a = s.user(r.requesterId);
                rows.add(obj("Request_Id", r.id, "Agent_ID", a.id, "AgentName", a.name, "Request_Time", show(r.time),
                        "Amount", money(r.amount), "Payment_Mode", r.mode, "Reference_No", r.ref,
                        "Wallet_Status", r.status));
            }
        }
        return list("WALRQLISTFORME", rows, "Success");
    }

    private Map<String, Object> requestUpdate(Req q) {
        WalletReq r = null;
        for (WalletReq w : s.walletReqs) {
            if (String.valueOf(w.id).equals(q.p("WalletReqID").trim()) && w.approverId == q.user.id) {
                r = w;
            }
        }
        if (r == null) {
            return fail("Request not found");
        }
        if (!"PENDING".equals(r.status)) {
            return fail("Request already " + r.status);
        }
        if (q.p("Status").equalsIgnoreCase("Reject")) {
            r.status = "CANCEL";
            return ok("Request rejected");
        }
        if (!q.p("Status").equalsIgnoreCase("Accept")) {
            return fail("Unknown status " + q.p("Status"));
        }
        if (q.user.balance < r.amount) {
            return fail(SHORT);
        }
        move(q.user, s.user(r.requesterId), r.amount, T_CREDIT_OUT, T_CREDIT_IN);
        r.status = "APPROVE";
        return ok("Request approved, amount " + money(r.amount) + " credited");
    }

    /** Moves money from one user to another with a ledger row on each side. */
    private void move(User from, User to, double amt, String fromType, String toType) {
        String txn = s.newTxnId("WL");
        s.post(from, fromType, 0, amt, txn, to.id);
        s.post(to, toType, amt, 0, txn, from.id);
    }

    // ---- members -----------------------------------------------------------------------------

    private Map<String, Object> memberList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : s.users) {
            if (u.parentId == q.user.id) {
                rows.add(obj("Agent_id", u.id, "Agent_name", u.name, "Agent_email", u.email, "Agent_regmobile", u.mobile,
                        "Type", u.type, "Agent_status", u.active ? "Active" : "Inactive", "Balance", money(u.balance)));
            }
        }
        return list("MEMBERLIST", rows, "Success");
    }

    private User child(Req q, String id) {
        for (User u : s.users) {
            if (u.parentId == q.user.id && String.valueOf(u.id).equals(id.trim())) {
                return u;
            }
        }
        return null;
    }

    /** newWalletTopup (caller -> member) and newWalletTopupdebit (member -> caller). */
    private Map<String, Object> topUp(Req q, boolean credit) {
        User member = child(q, q.p("Agent_id"));
        if (member == null) {
            return fail("Member not found");
        }
        double amt = amount(q.p("Amount"));
        if (amt <= 0) {
            return fail("Please enter a valid amount");
        }
        if ((credit ? q.user : member).balance < amt) {
            return ok(SHORT);
        }
        if (credit) {
            move(q.user, member, amt, T_CREDIT_OUT, T_CREDIT_IN);
            return ok("Amount " + money(amt) + " credited to " + member.name);
        }
        move(member, q.user, amt, T_DEBIT_OUT, T_DEBIT_IN);
        return ok("Amount " + money(amt) + " debited from " + member.name);
    }

    private static String childType(String type) {
        return "Master".equals(type) ? "Distributor" : "Distributor".equals(type) ? "Retailer" : null;
    }

    /** A downline user of the child type, inactive until AddmemberActivecheck. */
    private Map<String, Object> addMember(Req q) {
        String type = childType(q.user.type);
        if (type == null) {
            return fail("You can not add members");
        }
        String mobile = q.p("Mobileno").trim();
        if (!mobile.matches("\\d{10}")) {
            return fail("Please enter a valid 10 digit mobile number");
        }
        if (s.userByMobile(mobile) != null) {
            return fail("Mobile number already registered");
        }
        if (q.p("Name").trim().isEmpty()) {
            return fail("Please enter a name");
        }
        User u = new User();
        u.id = s.nextId();
        u.mobile = mobile;
        u.name = q.p("Name").trim();
        u.email = q.p("Email").trim();
        u.dob = "";
        u.type = type;
        u.parentId = q.user.id;
        u.active = false;
        u.password = q.p("Password");
        if (u.password.isEmpty()) {
            u.password = s.digits(6);
            s.send(mobile, "Password", u.password);
        }
        u.pin = s.digits(5);
        s.send(mobile, "Transaction PIN", u.pin);
        s.users.add(u);
        s.newOtp("member:" + mobile, mobile);
        return ok("Register Successfully !");
    }

    private User pendingChild(Req q) {
        for (User u : s.users) {
            if (u.parentId == q.user.id && u.mobile.equals(q.p("Mobileno").trim())) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> activateMember(Req q) {
        User u = pendingChild(q);
        if (u == null) {
            return fail("Member not found");
        }
        if (u.active) {
            return fail("Member already active");
        }
        if (!s.takeOtp("member:" + u.mobile, q.p("otp"))) {
            return fail("Invalid OTP");
        }
        u.active = true;
        return ok("Member activated successfully");
    }

    // ---- banks and packages ------------------------------------------------------------------

    /** The caller's own banks plus its parent's (where a request goes). */
    private Map<String, Object> bankDetails(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bank b : s.banks) {
            if (b.ownerId == q.user.id || (q.user.parentId != 0 && b.ownerId == q.user.parentId)) {
                rows.add(obj("Bankid", b.id, "Bank_name", b.name, "Holder_name", b.holder, "IFSC", b.ifsc,
                        "Account_id", b.account));
            }
        }
        return list("BANKLIST", rows, "Success");
    }

    private Bank ownBank(Req q, String id) {
        for (Bank b : s.banks) {
            if (String.valueOf(b.id).equals(id.trim())) {
                return b.ownerId == q.user.id ? b : null;
            }
        }
        return null;
    }

    /** ADDBANK (id null) or UpdateBank. */
    private Map<String, Object> saveBank(Req q, String id) {
        Bank b;
        if (id == null) {
            b = new Bank();
            b.id = s.nextId();
            b.ownerId = q.user.id;
        } else {
            b = ownBank(q, id);
            if (b == null) {
                return fail("You can edit only your own bank");
            }
        }
        if (q.p("BankName").trim().isEmpty() || q.p("AccountNumber").trim().isEmpty()) {
            return fail("Please enter bank name and account number");
        }
        b.name = q.p("BankName").trim();
        b.account = q.p("AccountNumber").trim();
        b.ifsc = q.p("IFSC").trim();
        b.holder = q.p("AccountHolderName").trim();
        if (id == null) {
            s.banks.add(b);
            return ok("Bank added successfully");
        }
        return ok("Bank updated successfully");
    }

    private Map<String, Object> deleteBank(Req q) {
        Bank b = ownBank(q, q.p("id"));
        if (b == null) {
            return fail("You can delete only your own bank");
        }
        s.banks.remove(b);
        return ok("Bank deleted successfully");
    }

    private Map<String, Object> addPackage(Req q) {
        if (q.p("PackageName").trim().isEmpty()) {
            return fail("Please enter a package name");
        }
        Pack p = new Pack();
        p.id = s.nextId();
        p.ownerId = q.user.id;
        p.name = q.p("PackageName").trim();
        p.type = q.p("PackageType");
        s.packs.add(p);
        return ok("Package added successfully");
    }

    // ---- ledger reports ----------------------------------------------------------------------

    /** CreditList / DebitList: wallet money the caller sent to / pulled from its members. */
    private Map<String, Object> transfers(Req q, String type, String label) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : s.entries(q.user)) {
            if (type.equals(e.type)) {
                User m = s.user(e.otherId);
                rows.add(0, obj("Date", show(e.time), "Status", "SUCCESS", "Mobile", m.mobile, "TxnType", label,
                        "Amount", money(e.credit + e.debit), "Balance", money(e.closing), "Name", m.name));
            }
        }
        return list("REPORT", rows, "Success");
    }

    private Map<String, Object> transactionReport(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : s.entries(q.user)) {
            rows.add(0, obj("TxnID", e.txnId, "Date", show(e.time), "Type", e.type,
                    "OpeningBalance", money(e.opening), "CreditAmount", money(e.credit),
                    "DebitAmount", money(e.debit), "ClosingBalance", money(e.closing)));
        }
        return list("REPORT", page(rows, q), "Success");
    }

    /** One day's summary (formdate, today when blank). */
    private Map<String, Object> dayBook(Req q) {
        LocalDate day = date(q.p("formdate"));
        if (day == null) {
            day = LocalDate.now();
        }
        double credit = 0;
        double debit = 0;
        double recharge = 0;
        for (Entry e : s.entries(q.user)) {
            if (e.time.toLocalDate().equals(day)) {
                credit += e.credit;
                debit += e.debit;
                if (T_RECHARGE.equals(e.type) || T_BILL.equals(e.type)) {
                    recharge += e.debit;
                }
            }
        }
        Map<String, Object> m = ok("Success");
        m.put("Date", day.format(DAY));
        m.put("OpeningBalance", money(s.balanceAt(q.user, day.atStartOfDay())));
        m.put("CreditAmount", money(credit));
        m.put("DebitAmount", money(debit));
        m.put("RechargeAmount", money(recharge));
        m.put("ClosingBalance", money(s.balanceAt(q.user, day.plusDays(1).atStartOfDay())));
        return m;
    }
}
