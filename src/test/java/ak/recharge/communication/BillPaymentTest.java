/*
 * Exercises the bill-payment mode of Prepaid_Recharges, reached through RechargeTest.openService
 * with a bill service name such as ELECTRICITY or Landline. Picking an operator triggers a request
 * for that operator's bill fields. That request relabels the number field and may show one or two
 * extra fields, each with its own length limits. Tests wait on a field's hint to know that reply
 * has landed. A payment then runs PIN entry, a yes-or-no confirm and a result dialog, and the
 * fetch button opens BillInfoActivity and copies the due amount back into the amount field.
 */
package ak.recharge.communication;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static ak.recharge.communication.RechargeTest.openService;
import static ak.recharge.communication.RechargeTest.operator;
import static ak.recharge.communication.RechargeTest.pickOperator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Utility bill payment and bill fetch jobs. */
public class BillPaymentTest extends AppTest {

    /**
     * Returns the field's hint as a String, or null when no hint is set, so waitFor lambdas can
     * compare it with equals without a null check.
     */
    private static String hint(Prepaid_Recharges screen, int id) {
        CharSequence h = ((EditText) screen.findViewById(id)).getHint();
        return h == null ? null : h.toString();
    }

    @Test
    public void electricityBillIsPaid() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "ELECTRICITY");
        assertEquals("View Bill Info", text(screen, R.id.roffer));
        // Bill services hide the plan button and relabel the offer button to fetch bill info.
        assertEquals(View.GONE, screen.findViewById(R.id.bplan).getVisibility());
        pickOperator(screen, "BSES RAJDHANI");
        waitFor("the operator's bill fields", () -> "CA Number".equals(hint(screen, R.id.phone)));
        // This operator needs only the number field, so the first extra field stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.op1).getVisibility());
        type(screen, R.id.phone, "1234");
        click(screen, R.id.swipe_button);
        // Four digits fail this operator's rule of exactly nine, reported on the screen before any
        // PIN prompt.
        waitForText(screen, "enter CA Number Min no. 9 Max no. 9");

        type(screen, R.id.phone, "123456789");
        type(screen, R.id.amount, "500");
        click(screen, R.id.swipe_button);
        enterPin("12345");
        answerYes("Are you sure you want to Bill Pay ?");
        confirm("Bill Payment Successful! BSES RAJDHANI 123456789 Rs 500.00");
        Dashboard home = next(Dashboard.class);
        // 1000 - 500 + 0.5% commission
        waitFor("balance after the bill", () -> text(home, R.id.main_balance).contains("502.50"));
        // The next service opens with no operator chosen, so the earlier selection is not carried
        // over.
        assertEquals("Select Operator", operator(openService(home, "WATER")));
    }

    @Test
    public void billScreenOnAFailingServer() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "ELECTRICITY");
        pickOperator(screen, "BSES RAJDHANI");
        waitFor("the operator's bill fields", () -> "CA Number".equals(hint(screen, R.id.phone)));
        type(screen, R.id.phone, "123456789");
        type(screen, R.id.amount, "500");
        // Set after the fields have loaded, so only the payment request fails; the screen must
        // stay open with its dialog closed.
        server.failWith("BillPay", 500);
        click(screen, R.id.swipe_button);
        enterPin("12345");
        answerYes("Are you sure you want to Bill Pay ?");
        waitFor("the payment's request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        server.failWith("BillInfo", 500);
        pickOperator(screen, "TATA POWER DELHI");
        waitFor("the bill fields' request to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // When the new operator's field request fails, the number field keeps the previous
        // operator's label.
        assertEquals("CA Number", hint(screen, R.id.phone));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void billFieldsFollowTheOperatorAndWrongPinIsRefused() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "Landline");
        pickOperator(screen, "BSNL LANDLINE");
        waitFor("the operator's bill fields", () -> "Landline Number with STD".equals(hint(screen, R.id.phone)));
        // This operator adds one extra field with its own label, checked on submit.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.op1).getVisibility());
        assertEquals("Account Number", hint(screen, R.id.op1));
        type(screen, R.id.phone, "01123456789");
        click(screen, R.id.swipe_button);
        // The amount is checked before the extra field, so the first submit reports only the
        // missing amount.
        waitForText(screen, "please enter amount");
        type(screen, R.id.amount, "300");
        type(screen, R.id.op1, "12");
        click(screen, R.id.swipe_button);
        // Two characters fail the extra field's 5-to-12 limit; the six typed next pass.
        waitForText(screen, "enter Account Number Min no. 5 Max no. 12");

        type(screen, R.id.op1, "123456");
        click(screen, R.id.swipe_button);
        enterPin("54321");
        answerYes("Are you sure you want to Bill Pay ?");
        // A wrong PIN still goes through the confirm; the server's refusal comes back as the
        // result dialog.
        confirm("Invalid transaction PIN");
    }

    @Test
    public void everyOneOfThreeBillFieldsIsChecked() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "ELECTRICITY");
        pickOperator(screen, "MSEDCL MAHARASHTRA");
        // The second extra field's hint is the one waited on, and both extra fields are then
        // checked as shown.
        waitFor("the operator's three bill fields", () -> "Processing Cycle".equals(hint(screen, R.id.op2)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.op1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.op2).getVisibility());
        type(screen, R.id.phone, "123456789012");
        type(screen, R.id.amount, "400");
        type(screen, R.id.op1, "4637");
        type(screen, R.id.op2, "5");
        click(screen, R.id.swipe_button);
        // A single digit fails the exactly-two rule for the second extra field; 05 passes.
        waitForText(screen, "enter Processing Cycle Min no. 2 Max no. 2");

        type(screen, R.id.op2, "05");
        click(screen, R.id.swipe_button);
        enterPin("12345");
        answerYes("Are you sure you want to Bill Pay ?");
        confirm("Bill Payment Successful! MSEDCL MAHARASHTRA 123456789012 Rs 400.00");
    }

    @Test
    public void fetchedBillFillsTheAmount() {
        Prepaid_Recharges screen = openService(login("9000000003", "retail123"), "ELECTRICITY");
        click(screen, R.id.roffer);
        // Fetching with no number typed is refused before any bill screen opens.
        waitForText(screen, "please enter your  valid  number!");
        pickOperator(screen, "BSES RAJDHANI");
        waitFor("the operator's bill fields", () -> "CA Number".equals(hint(screen, R.id.phone)));
        type(screen, R.id.phone, "123456789");
        type(screen, R.id.customernumber, "98765");
        click(screen, R.id.roffer);
        // The fetch also checks the customer number and reports it as that field's error: five
        // digits are refused, while the ten typed next are accepted.
        assertEquals("Please Enter Customer Number", error(screen.findViewById(R.id.customernumber)));

        type(screen, R.id.customernumber, "9876543210");
        type(screen, R.id.phone, "987654321");
        click(screen, R.id.roffer);
        // BillInfoActivity opens even when no bill exists for the number and reports that in a
        // dialog.
        next(BillInfoActivity.class);
        confirm("No bill found for 987654321");

        type(screen, R.id.phone, "123456789");
        click(screen, R.id.roffer);
        BillInfoActivity bill = next(BillInfoActivity.class);
        waitFor("the bill", () -> "ANITA SHARMA".equals(text(bill, R.id.username)));
        assertEquals("BSES778812", text(bill, R.id.billnumber));
        assertEquals("₹1560", text(bill, R.id.dueammount));
        // The due amount is copied into the payment screen's amount field without the rupee sign.
        assertEquals("1560", text(screen, R.id.amount));
    }
}
