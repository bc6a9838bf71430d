// Replacement for the app's backend, written from the app's calls: money transfer (DMT) with
// remitters, beneficiaries and their OTPs, account verification, transfers and the DMT report.
package stubserver;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class DmtEndpoints {

    /** What the bank makes of a transfer, from its seeded state in dmrBankStates (none: SUCCESS). */
    private static final Map<String, String> OUTCOMES = Map.of("down", "FAILED", "pending", "HOLD",
            "reversing", "REFUNDED");

    private final StubServer s;

    DmtEndpoints(StubServer s) {
        this.s = s;
        s.route("DMRBankList", true, this::bankList);
        s.route("AccountVerfy", true, this::accountVerify);
        s.route("MoneyCall", true, this::moneyCall);
        s.route("Moneytrasfer", true, this::pennyDrop);
        s.route("Searchno", true, this::search);
        s.route("Registercustomer", true, this::registerRemitter);
        s.route("AddnewBenficiary", true, this::addBene);
        s.route("ResendVarifyotp", true, this::resendOtp);
        s.route("Varifyotp", true, this::verifyOtp);
        s.route("DeleteBeneficary", true, this::deleteBene);
        s.route("DMTReport", true, this::report);
    }

    private Map<String, Object> bankList(Req q) {
        Map<String, Object> m = ok("Success");
        m.put("VerfyCharge", str(s.seed, "verifyCharge"));
        m.put("BANKLIST", s.seedArray("dmrBanks"));
        return m;
    }

    /** The bank part of an IFSC: its first four letters. */
    private static String bankCode(String ifsc) {
        return ifsc.substring(0, Math.min(4, ifsc.length())).toUpperCase();
    }

    private String bankId(String ifsc) {
        String code = bankCode(ifsc);
        for (JsonElement e : s.seedArray("dmrBanks")) {
            if (str(e.getAsJsonObject(), "IFSCCode").equalsIgnoreCase(code)) {
                return str(e.getAsJsonObject(), "Bank_id");
            }
        }
        return "";
    }

    /** The holder of an account the server holds (a beneficiary, a bank account, an earlier transfer), or null. */
    private String holderName(String account) {
        for (Bene b : s.benes) {
            if (b.account.equals(account)) {
                return b.name.toUpperCase();
            }
        }
        for (Bank b : s.banks) {
            if (b.account.equals(account)) {
                return b.holder.toUpperCase();
            }
        }
        for (DmtTxn t : s.dmtTxns) {
            if (t.account.equals(account)) {
                return t.name.toUpperCase();
            }
        }
        return null;
    }

    /** Debits the verify charge and returns the holder with Verfy "VERIFIED"; an unknown account gets STATUS "1". */
    private Map<String, Object> accountVerify(Req q) {
        String account = q.p("AccountNo").trim();
        if (account.isEmpty() || q.p("IFSCCode").trim().isEmpty()) {
            return fail("Please enter account number and IFSC");
        }
        String pin = s.pinProblem(q.user, q.p("Pin"));
        if (pin != null) {
            return fail(pin);
        }
        double charge = amount(str(s.seed, "verifyCharge"));
        if (q.user.balance < charge) {
            return fail("Insufficient balance! Your balance is " + money(q.user.balance));
        }
        String name = holderName(account);
        if (name == null) {
            return obj("ERROR", "0", "STATUS", "1", "STATUSCODE", "0", "Verfy", "NOT VERIFIED",
                    "MESSAGE", "Account not found: " + account);
        }
        String txn = s.newTxnId("AV");
        if (charge > 0) {
            s.post(q.user, T_VERIFY, 0, charge, txn, 0);
        }
        return obj("ERROR", "0", "STATUS", "0", "STATUSCODE", "1", "AccountBeneficaryName", name, "Verfy", "VERIFIED",
                "MESSAGE", "Account verified: " + name, "OPTRANSID", txn, "WBalance", money(q.user.balance));
    }

    private DmtTxn record(User u, String account, String name, String ifsc, double amt, String verify) {
        DmtTxn t = new DmtTxn();
        t.userId = u.id;
        t.txnId = s.newTxnId("DMT");
        t.opId = s.operatorRef();
        t.account = account;
        t.name = name;
        t.ifsc = ifsc;
        t.bankId = bankId(ifsc);
        t.amount = amt;
        t.status = "SUCCESS";
        t.verify = verify;
        t.time = LocalDateTime.now();
        s.dmtTxns.add(t);
        return t;
    }

    /** Both MoneyCall forms (moneytransfer, and moneyTransfer2 with MODE/BankID/BeneMobileNo). */
    private Map<String, Object> moneyCall(Req q) {
        String account = q.p("AccountNo").trim();
        double amt = amount(q.p("RCAmount"));
        String name = q.p("BeneficaryName").trim().isEmpty() ? holderName(account) : q.p("BeneficaryName").trim();
        String problem = account.isEmpty() ? "Please enter the account number"
                : name == null ? "Please enter the beneficiary name"
                : amt <= 0 ? "Please enter a valid amount" : s.pinProblem(q.user, q.p("Pin"));
        if (problem == null && q.user.balance < amt) {
            problem = "Insufficient balance! Your balance is " + money(q.user.balance);
        }
        if (problem != null) {
            return obj("ERROR", "1", "STATUS", "FAILED", "STATUSCODE", "0", "MESSAGE", problem,
                    "WBalance", money(q.user.balance));
        }
        String verify = q.p("Verfy").trim();
        for (Bene b : s.benes) {
            if (!q.has("Verfy") && b.account.equals(account) && "1".equals(b.status)) {
                verify = "VERIFIED";
            }
        }
        DmtTxn t = record(q.user, account, name, q.p("IFSCCode").trim(), amt, verify);
        if (!q.p("BankID").trim().isEmpty()) {
            t.bankId = q.p("BankID").trim();
        }
        t.status = OUTCOMES.getOrDefault(str(s.seed.getAsJsonObject("dmrBankStates"), bankCode(t.ifsc)), "SUCCESS");
        s.post(q.user, T_DMT, 0, amt, t.txnId, 0);
        String rs = "Rs " + money(amt);
        String to = " to " + name + " (" + account + "), Txn ID " + t.txnId;
        if (refunded(t.status)) {
            s.post(q.user, T_REFUND, amt, 0, t.txnId, 0);
            return obj("ERROR", "1", "STATUS", t.status, "STATUSCODE", "0", "MESSAGE", "Transaction "
                    + t.status.toLowerCase() + "! " + rs + to + ", amount refunded", "WBalance", money(q.user.balance));
        }
        return obj("ERROR", "0", "STATUS", t.status, "STATUSCODE", "1", "AccountBeneficaryName", name,
                "Verfy", t.verify, "MESSAGE", "HOLD".equals(t.status) ? "Transaction on hold! " + rs + to
                        : "Transaction Successful! " + rs + " sent" + to,
                "OPTRANSID", t.opId, "WBalance", money(q.user.balance));
    }

    private Remitter remitterByMobile(String mobile) {
        for (Remitter r : s.remitters) {
            if (r.mobile.equals(mobile.trim())) {
                return r;
            }
        }
        return null;
    }

    private Remitter remitterById(String id) {
        for (Remitter r : s.remitters) {
            if (r.id.equals(id.trim())) {
                return r;
            }
        }
        return null;
    }

    private Bene bene(String id) {
        for (Bene b : s.benes) {
            if (String.valueOf(b.id).equals(id.trim())) {
                return b;
            }
        }
        return null;
    }

    /** Rs 1 penny-drop to a beneficiary: debit, DMT row, beneficiary marked verified. */
    private Map<String, Object> pennyDrop(Req q) {
        Bene b = bene(q.p("Beneficiarycode"));
        if (b == null) {
            return fail("Beneficiary not found");
        }
        double amt = amount(q.p("Amount"));
        if (amt <= 0) {
            return fail("Please enter a valid amount");
        }
        if (q.user.balance < amt) {
            return fail("Insufficient balance! Your balance is " + money(q.user.balance));
        }
        DmtTxn t = record(q.user, b.account, b.name, b.ifsc, amt, "VERIFIED");
        s.post(q.user, T_VERIFY, 0, amt, t.txnId, 0);
        b.status = "1";
        return ok("Beneficiary verified: " + b.name.toUpperCase() + ", Txn ID " + t.txnId);
    }

    private Map<String, Object> search(Req q) {
        Remitter r = remitterByMobile(q.p("Mobileno"));
        if (r == null) {
            return fail("Remitter not found. Please register the remitter.");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bene b : s.benes) {
            if (b.remitterId.equals(r.id)) {
                rows.add(obj("Id", String.valueOf(b.id), "Name", b.name, "Mobile", b.mobile, "Account", b.account,
                        "Bank", b.bank, "Ifsc", b.ifsc, "Status", b.status));
            }
        }
        Map<String, Object> m = ok(rows.isEmpty() ? "No beneficiary added yet" : "Success");
        m.put("RESPONSE", obj("REMITTER_ID", r.id, "Name", (r.fname + " " + r.lname).trim(), "Beneficiary", rows));
        return m;
    }

    private Map<String, Object> registerRemitter(Req q) {
        String mobile = q.p("Mobileno").trim();
        Remitter old = remitterByMobile(mobile);
        if (old != null) {
            return obj("ERROR", "1", "STATUS", "1", "MOBILENO", mobile, "ACCOUNTEXISTS", "1",
                    "MESSAGE", "Remitter already registered", "REMITTER_ID", old.id);
        }
        if (!mobile.matches("\\d{10}") || q.p("FName").trim().isEmpty()) {
            return fail("Please enter a 10 digit mobile number and a name");
        }
        Remitter r = new Remitter();
        r.id = "R" + s.nextId();
        r.userId = q.user.id;
        r.mobile = mobile;
        r.fname = q.p("FName").trim();
        r.lname = q.p("LName").trim();
        s.remitters.add(r);
        return obj("ERROR", "0", "STATUS", "0", "MOBILENO", mobile, "ACCOUNTEXISTS", "0",
                "MESSAGE", "Remitter registered successfully", "DATA", "", "REMITTER_ID", r.id, "BENEFICIARY_ID", 0);
    }

    /** Sends a beneficiary OTP to the remitter's mobile. */
    private void beneOtp(Bene b) {
        Remitter r = remitterById(b.remitterId);
        s.newOtp("bene:" + b.id, r.mobile);
    }

    private Map<String, Object> addBene(Req q) {
        Remitter r = remitterById(q.p("remitter_id"));
        if (r == null) {
            return fail("Remitter not found");
        }
        if (q.p("Beneficiaryname").trim().isEmpty() || q.p("Account_no").trim().isEmpty()) {
            return fail("Please enter beneficiary name and account number");
        }
        if (q.p("IFSC").trim().isEmpty()) {
            return fail("Please select a bank");
        }
        Bene b = new Bene();
        b.id = s.nextId();
        b.remitterId = r.id;
        b.name = q.p("Beneficiaryname").trim();
        b.mobile = q.p("Mobileno").trim();
        b.account = q.p("Account_no").trim();
        b.ifsc = q.p("IFSC").trim();
        b.bank = s.dmrBankName(b.ifsc);
        b.status = "0";
        b.pending = "ADD";
        s.benes.add(b);
        beneOtp(b);
        return ok("Beneficiary added. OTP sent to remitter mobile " + r.mobile);
    }

    private Bene beneOf(Req q, String idField, String remitterField) {
        Bene b = bene(q.p(idField));
        String rid = q.p(remitterField).trim();
        return b == null || (!rid.isEmpty() && !rid.equals("null") && !rid.equals(b.remitterId)) ? null : b;
    }

    private Map<String, Object> resendOtp(Req q) {
        Bene b = beneOf(q, "Beneficiaryid", "Remitterid");
        if (b == null) {
            return fail("Beneficiary not found");
        }
        if (b.pending == null) {
            if ("1".equals(b.status)) {
                return fail("Beneficiary already verified");
            }
            b.pending = "ADD";
        }
        beneOtp(b);
        return ok("OTP sent to remitter mobile");
    }

    /** Completes the beneficiary's pending action (RequestNo is always "DEL", so it is not used). */
    private Map<String, Object> verifyOtp(Req q) {
        Bene b = beneOf(q, "Beneficiaryid", "Remitterid");
        if (b == null) {
            return obj("ERROR", "1", "STATUS", "1", "MESSAGE", "Beneficiary not found");
        }
        Remitter r = remitterById(b.remitterId);
        if (!s.takeOtp("bene:" + b.id, q.p("OTP"))) {
            return obj("ERROR", "1", "STATUS", "1", "MOBILENO", r.mobile, "MESSAGE", "Invalid OTP",
                    "REMITTER_ID", r.id);
        }
        String message;
        if ("DEL".equals(b.pending)) {
            s.benes.remove(b);
            message = "Beneficiary deleted successfully";
        } else {
            b.status = "1";
            message = "Beneficiary verified successfully";
        }
        b.pending = null;
        return obj("ERROR", "0", "STATUS", "0", "MOBILENO", r.mobile, "MESSAGE", message, "REMITTER_ID", r.id);
    }

    private Map<String, Object> deleteBene(Req q) {
        Bene b = beneOf(q, "BenificaryId", "remitter_id");
        if (b == null) {
            return fail("Beneficiary not found");
        }
        b.pending = "DEL";
        beneOtp(b);
        return ok("OTP sent to remitter mobile to confirm the delete");
    }

    private Map<String, Object> report(Req q) {
        LocalDate from = date(q.p("Startdate"));
        LocalDate to = date(q.p("Enddate"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = s.dmtTxns.size() - 1; i >= 0; i--) {
            DmtTxn t = s.dmtTxns.get(i);
            if (t.userId == q.user.id && inRange(t.time, from, to)) {
                rows.add(obj("AccountNo", t.account, "Beneficiary", t.name, "IFSCCode", t.ifsc, "TxnID", t.txnId,
                        "amount", t.amount, "Date", show(t.time), "statusdes", t.status, "dmrbankid", t.bankId,
                        "AccountVerfy", t.verify, "OperatorID", t.opId));
            }
        }
        return list("REPORT", page(rows, q), "Success");
    }
}
