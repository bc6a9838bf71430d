// Replacement for the app's backend, written from the app's calls: operators, recharges, bill
// payments, plan/offer/DTH lookups (the getRoffer client's GET endpoints), recharge reports and
// complaints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class RechargeEndpoints {

    /** What the provider makes of a payment, from its operator's seeded "state" (none: SUCCESS). */
    private static final Map<String, String> OUTCOMES = Map.of("down", "FAILED", "pending", "PENDING",
            "reversing", "REFUNDED");

    private final StubServer s;

    RechargeEndpoints(StubServer s) {
        this.s = s;
        s.route("Operator", true, this::operators);
        s.route("RechargeCall", true, this::recharge);
        s.route("BillInfo", true, this::billInfo);
        s.route("BillPay", true, this::billPay);
        s.route("BillFetchinfo", true, this::billFetch);
        s.route("RofferCheck", false, this::roffer);
        s.route("OperatorFetch", false, this::operatorFetch);
        s.route("DTHINFOCheck", false, this::dthInfo);
        s.route("PlanCircleCode", false, q -> obj("error", "0", "DATA", s.seedArray("states")));
        s.route("Operatorplan", false, this::plans);
        s.route("RechargeReport", true, this::report);
        s.route("BookComplain", true, this::bookComplain);
        s.route("ComplainList", true, this::complainList);
    }

    private Map<String, Object> operators(Req q) {
        String mode = q.p("mode").trim().toUpperCase();
        if (!s.seed.getAsJsonObject("operators").has(mode)) {
            return fail("No operator for " + q.p("mode"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("operators").getAsJsonArray(mode)) {
            String code = str(e.getAsJsonObject(), "opcodenew");
            rows.add(obj("opcodenew", code, "operatorname", str(e.getAsJsonObject(), "operatorname"),
                    "operator_img", operatorImg(code)));
        }
        Map<String, Object> m = ok("Operator Loaded...");
        m.put("Operator", rows);
        return m;
    }

    /** Shared by RechargeCall and BillPay: checks, debit, ledger row, report row, refund or commission. */
    private Object pay(Req q, String opcode, String number, String amountText, String kind) {
        User u = q.user;
        JsonObject op = s.operator(opcode);
        if (op == null) {
            return "Please select a valid operator";
        }
        if (number.trim().isEmpty()) {
            return "Please enter a number";
        }
        double amt = amount(amountText);
        if (amt <= 0) {
            return "Please enter a valid amount";
        }
        String pin = s.pinProblem(u, q.p("Pin"));
        if (pin != null) {
            return pin;
        }
        if (u.balance < amt) {
            return "Insufficient balance! Your balance is " + money(u.balance);
        }
        Txn t = new Txn();
        t.rechargeId = s.nextId();
        t.txnId = s.newTxnId(T_BILL.equals(kind) ? "BP" : "RC");
        t.opId = s.operatorRef();
        t.userId = u.id;
        t.opcode = str(op, "opcodenew");
        t.operator = str(op, "operatorname");
        t.number = number.trim();
        t.amount = amt;
        t.status = OUTCOMES.getOrDefault(str(op, "state"), "SUCCESS");
        t.medium = "APP";
        t.kind = kind;
        t.time = LocalDateTime.now();
        s.post(u, kind, 0, amt, t.txnId, 0);
        s.txns.add(t);
        if (refunded(t.status)) {
            s.post(u, T_REFUND, amt, 0, t.txnId, 0);
        }
        double commission = "SUCCESS".equals(t.status) ? round2(amt * s.slab(u, op) / 100) : 0;
        if (commission > 0) {
            s.post(u, T_COMMISSION, commission, 0, t.txnId, 0);
        }
        return t;
    }

    private Map<String, Object> recharge(Req q) {
        Object r = pay(q, q.p("Operatorcode"), q.p("Rechargenumber"), q.p("RCAmount"), T_RECHARGE);
        if (r instanceof String) {
            return fail((String) r);
        }
        Txn t = (Txn) r;
        String message = "Recharge " + outcome(t) + "! " + t.operator + " " + t.number + " Rs " + money(t.amount)
                + ", Txn ID " + t.txnId + ", Operator ID " + t.opId;
        return refunded(t.status) ? fail(message + ", amount refunded") : ok(message);
    }

    /** "Successful", "Pending", "Failed" or "Refunded". */
    private static String outcome(Txn t) {
        return "SUCCESS".equals(t.status) ? "Successful" : t.status.charAt(0) + t.status.substring(1).toLowerCase();
    }

    private Map<String, Object> billPay(Req q) {
        Object r = pay(q, q.p("Opcode"), q.p("Accountno"), q.p("Amt"), T_BILL);
        if (r instanceof String) {
            Map<String, Object> m = fail((String) r);
            m.put("STATUS", "FAILED");
            return m;
        }
        Txn t = (Txn) r;
        Map<String, Object> m = ok("Bill Payment " + outcome(t) + "! " + t.operator + " " + t.number + " Rs "
                + money(t.amount) + ", Txn ID " + t.txnId + (refunded(t.status) ? ", amount refunded" : ""));
        m.put("STATUS", t.status);
        return m;
    }

    private Map<String, Object> billInfoObject(JsonObject op) {
        JsonObject params = s.seed.getAsJsonObject("billParams");
        String code = str(op, "opcodenew");
        return obj("is_down", "0", "is_tup", "0", "bill_fetch", "1", "service_provider", str(op, "operatorname"),
                "payment_mode", "Cash", "payment_channel", "AGT",
                "parameter", params.has(code) ? params.get(code) : params.get("default"));
    }

    private Map<String, Object> billInfo(Req q) {
        JsonObject op = s.operator(q.p("Opcode"));
        if (op == null) {
            return fail("Please select a valid operator");
        }
        Map<String, Object> m = ok("Success");
        m.put("STATUS", "1");
        m.put("BillInfo", billInfoObject(op));
        return m;
    }

    private Map<String, Object> billFetch(Req q) {
        JsonObject op = s.operator(q.p("Opcode"));
        if (op == null) {
            return fail("Please select a valid operator");
        }
        if (q.p("Accountno").trim().isEmpty()) {
            return fail("Please enter the consumer number");
        }
        JsonObject bills = s.seed.getAsJsonObject("bills").getAsJsonObject(str(op, "opcodenew"));
        String account = q.p("Accountno").trim();
        if (bills == null || !bills.has(account)) {
            return fail("No bill found for " + account);
        }
        JsonObject bill = bills.getAsJsonObject(account).deepCopy();
        bill.addProperty("APITXNID", s.newTxnId("BF"));
        bill.addProperty("Reference_id", s.operatorRef());
        Map<String, Object> m = ok("Bill fetched successfully");
        m.put("BillInfo", billInfoObject(op));
        m.put("BillFecth", bill);
        return m;
    }

    /** The seeded offers of a number on an operator. */
    private Map<String, Object> roffer(Req q) {
        JsonObject offers = s.seed.getAsJsonObject("offers").getAsJsonObject(q.p("opcode").trim());
        String number = q.p("mobileno").trim();
        if (offers == null || !offers.has(number) || offers.getAsJsonArray(number).size() == 0) {
            return obj("ERROR", "0", "STATUS", "3", "MOBILENO", q.p("mobileno"), "MESSAGE",
                    "No offer available for this number");
        }
        return obj("ERROR", "0", "STATUS", "1", "MOBILENO", q.p("mobileno"), "MESSAGE", "Success",
                "RDATA", offers.get(number));
    }

    /** The operator and circle of a number from the longest matching prefix in the seed. */
    private Map<String, Object> operatorFetch(Req q) {
        String number = q.p("Mobileno").trim();
        JsonObject best = null;
        for (JsonElement e : s.seedArray("prefixes")) {
            String prefix = str(e.getAsJsonObject(), "prefix");
            if (number.startsWith(prefix) && (best == null || prefix.length() > str(best, "prefix").length())) {
                best = e.getAsJsonObject();
            }
        }
        if (best == null) {
            return obj("ERROR", "0", "STATUS", "3", "Mobile", number, "Message", "Operator not found");
        }
        return obj("ERROR", "0", "STATUS", "1", "Mobile", number, "Operator", str(best, "Operator"),
                "Circle", str(best, "Circle"), "CircleCode", str(best, "CircleCode"),
                "Message", str(best, "Operator") + ", " + str(best, "Circle"));
    }

    private Map<String, Object> dthInfo(Req q) {
        String id = q.p("mobile_no").trim();
        JsonElement subscribers = s.seed.getAsJsonObject("dth").get(q.p("Opcode").trim());
        for (JsonElement e : subscribers == null ? new JsonArray() : subscribers.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!id.isEmpty() && (id.equals(str(o, "VC")) || id.equals(str(o, "Rmn")))) {
                return obj("Error", "0", "Message", "Success", "DATA", o);
            }
        }
        return obj("Error", "1", "Message", "No customer found for " + id);
    }

    /** The first seed plan set whose operator and circle match ("*" = any). */
    private Map<String, Object> plans(Req q) {
        for (JsonElement e : s.seedArray("plans")) {
            JsonObject o = e.getAsJsonObject();
            if (Arrays.asList("*", q.p("operatorcode").trim()).contains(str(o, "operator"))
                    && Arrays.asList("*", q.p("cricle").trim()).contains(str(o, "circle"))) {
                JsonObject rdata = o.deepCopy();
                rdata.remove("operator");
                rdata.remove("circle");
                return obj("ERROR", "0", "STATUSCODE", "1", "MESSAGE", "Success", "RDATA", rdata);
            }
        }
        return fail("No plans found");
    }

    // ---- reports and complaints --------------------------------------------------------------

    private static boolean statusMatches(String want, String status) {
        String w = want.trim().toUpperCase();
        if (w.isEmpty()) {
            return true;
        }
        if (w.startsWith("SUCCESS")) {
            return "SUCCESS".equals(status);
        }
        if (w.startsWith("FAIL")) {
            return "FAILED".equals(status);
        }
        if (w.startsWith("PROCESS") || w.startsWith("PENDING") || w.startsWith("HOLD")) {
            return Arrays.asList("PENDING", "HOLD", "PROCESSING").contains(status);
        }
        if (w.startsWith("REFUND")) {
            return "REFUNDED".equals(status);
        }
        return w.equals(status);
    }

    /** All four RechargeReport forms: filters apply when their fields are present. */
    private Map<String, Object> report(Req q) {
        String number = (q.has("Mobileno") ? q.p("Mobileno") : q.p("MobileNo")).trim();
        LocalDate from = date(q.p("Formdate"));
        LocalDate to = date(q.p("todate"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Txn t = s.txns.get(i);
            if (t.userId == q.user.id && t.number.contains(number) && statusMatches(q.p("status"), t.status)
                    && inRange(t.time, from, to)) {
                rows.add(obj("Date", show(t.time), "TranscationID", t.txnId, "Amount", money(t.amount),
                        "Operator", t.operator, "MobileNO", t.number, "Status", t.status, "Medium", t.medium,
                        "RechargeID", t.rechargeId, "OrignalOperatorId", t.opId));
            }
        }
        return list("REPORT", page(rows, q), "Success");
    }

    private Map<String, Object> bookComplain(Req q) {
        String txnId = q.p("Txnid").trim();
        Complaint c = new Complaint();
        for (Txn t : s.txns) {
            if (t.userId == q.user.id && t.txnId.equals(txnId)) {
                c.number = t.number;
                c.amount = t.amount;
                c.txnStatus = t.status;
            }
        }
        for (DmtTxn t : s.dmtTxns) {
            if (t.userId == q.user.id && t.txnId.equals(txnId)) {
                c.number = t.account;
                c.amount = t.amount;
                c.txnStatus = t.status;
            }
        }
        if (c.number == null) {
            return obj("ERROR", "1", "STATUSCODE", "3", "MESSAGE", "Transaction not found");
        }
        for (Complaint old : s.complaints) {
            if (old.txnId.equals(txnId)) {
                return obj("ERROR", "1", "STATUSCODE", "0", "MESSAGE", "Already complain done");
            }
        }
        c.id = s.nextId();
        c.userId = q.user.id;
        c.txnId = txnId;
        c.remark = q.p("Remark");
        c.status = "PENDING";
        c.reply = "Your complaint is under review";
        c.time = LocalDateTime.now();
        s.complaints.add(c);
        return ok("Complain registered successfully. Complain ID " + c.id);
    }

    private Map<String, Object> complainList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = s.complaints.size() - 1; i >= 0; i--) {
            Complaint c = s.complaints.get(i);
            if (c.userId == q.user.id) {
                rows.add(obj("ComplainID", c.id, "TransactionID", c.txnId, "Date", show(c.time), "MobileNo", c.number,
                        "Amount", money(c.amount), "Remark", c.remark, "Status", c.txnStatus, "Massage", c.reply,
                        "ComplainStatus", c.status));
            }
        }
        return list("REPORT", page(rows, q), "Success");
    }
}
