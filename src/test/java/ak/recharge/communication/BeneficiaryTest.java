/*
 * Drives the beneficiary screens of the money-transfer flow end to end against AppTest's test
 * server: registering a remitter, adding, verifying and deleting beneficiaries, and what happens
 * when replies fail. Each test logs in as the same retailer and reaches the remitter profile
 * through MoneyTransferTest's remitterSearch or remitter helpers. It then opens the beneficiary
 * list with beneficiaries and acts on its rows. OTP codes are read back with server.lastOtp for
 * the remitter's mobile, so a code must be read after the step that sends it and before any step
 * that replaces it. enterOtp is the shared way to submit a six-digit code on a Beneficiary_Otp
 * screen.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.BeneficeryList;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static ak.recharge.communication.MoneyTransferTest.ACCOUNT;
import static ak.recharge.communication.MoneyTransferTest.REMITTER;
import static ak.recharge.communication.MoneyTransferTest.assertBalance;
import static ak.recharge.communication.MoneyTransferTest.beneficiaries;
import static ak.recharge.communication.MoneyTransferTest.remitter;
import static ak.recharge.communication.MoneyTransferTest.remitterSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BeneficiaryTest extends AppTest {

    @Test
    public void newRemitterRegistersAndAddsABeneficiaryConfirmedByOtp() {
        Dashboard dashboard = login("9000000003", "retail123");
        ImpsNeft imps = remitterSearch(dashboard, "9811122233");
        // The register form shows only after the search reply arrives, so the test waits for it
        // before checking the not-found message.
        waitFor("register form", () -> imps.findViewById(R.id.register_layout).getVisibility() == View.VISIBLE);
        assertTrue(contains(imps.getWindow().getDecorView(), "Remitter not found. Please register the remitter."));
        type(imps, R.id.imps_fname, "Vijay");
        type(imps, R.id.imps_lname, "Singh");
        type(imps, R.id.imps_pincode, "110002");
        click(imps, R.id.imps_register);
        MoneyTransferProfile profile = next(MoneyTransferProfile.class);
        assertEquals("Vijay Singh", text(profile, R.id.profile_name));
        assertEquals("9811122233", text(profile, R.id.profile_mobile));

        click(profile, R.id.profile_add);
        Add_Beneficiary add = next(Add_Beneficiary.class);
        click(add, R.id.add_submit);
        // Submitting with no bank picked and every field blank is refused on the same screen.
        assertTrue(contains(add.getWindow().getDecorView(), "Please fill all details!"));
        pickBank(add, 2);
        type(add, R.id.add_name, "Meena Singh");
        type(add, R.id.add_mobile, "9811100000");
        type(add, R.id.add_account, "55500011122");
        click(add, R.id.add_submit);
        confirm("Beneficiary added. OTP sent to remitter mobile 9811122233");
        assertTrue(add.isFinishing());

        BeneficeryList list = beneficiaries(profile);
        View meena = row(list, "Meena Singh");
        assertEquals("Not Verify", text(meena, R.id.text_status));
        assertTrue(contains(meena, "ICICI BANK"));
        // The code sent by the add is kept so the test can later submit a code that is no longer
        // current.
        String addOtp = server.lastOtp("9811122233");
        meena.findViewById(R.id.ben_resend_otp).performClick();
        Beneficiary_Otp otp = next(Beneficiary_Otp.class);
        waitForText(list, "OTP Successfully Send !");
        String code = server.lastOtp("9811122233");

        // Picks a code known to be wrong: if the resend produced a new code, the add's code is now
        // stale; if the resend repeated the same code, 000000 is used instead. For example, add
        // code 123456 and resend code 654321 submits 123456, which must be refused.
        enterOtp(otp, addOtp.equals(code) ? "000000" : addOtp);
        waitForText(otp, "Invalid OTP");
        // the resend icon sends a new code, which replaces the last one
        click(otp, R.id.resend_img);
        waitForText(otp, "OTP Successfully Send !");
        // The newest code is read only after the resend's toast, so it is the one the server now
        // accepts; a verified entry returns to a reloaded list.
        enterOtp(otp, server.lastOtp("9811122233"));
        BeneficeryList after = next(BeneficeryList.class);
        assertEquals("Verified", text(row(after, "Meena Singh"), R.id.text_status));
    }

    @Test
    public void deletesABeneficiaryWithItsOtp() {
        Dashboard dashboard = login("9000000003", "retail123");
        BeneficeryList list = beneficiaries(remitter(dashboard, REMITTER));
        // The delete button asks for confirmation through a dialog; idling the main looper lets
        // that dialog show before it is answered.
        row(list, "Anita Kumar").findViewById(R.id.ben_delete).performClick();
        ShadowLooper.idleMainLooper();
        answerYes("Are you sure?");
        Beneficiary_Otp otp = next(Beneficiary_Otp.class);
        // The OTP screen opened for a delete hides the resend icon.
        assertEquals(View.GONE, otp.findViewById(R.id.resend_img).getVisibility());

        enterOtp(otp, server.lastOtp(REMITTER));
        BeneficeryList after = next(BeneficeryList.class);
        RecyclerView rows = after.findViewById(R.id.credit_recycle);
        // The adapter is set only once the reload's reply arrives; with the one listed beneficiary
        // deleted, the list is empty.
        waitFor("reloaded list", () -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void verifiesAListedBeneficiaryWithARupee() {
        Dashboard dashboard = login("9000000003", "retail123");
        BeneficeryList list = beneficiaries(remitter(dashboard, REMITTER));
        row(list, ACCOUNT).findViewById(R.id.verify).performClick();
        // Verifying charges one rupee, taking the balance from 1000.00 to 999.00, and closes the
        // list to return to the dashboard.
        confirm("Beneficiary verified: ANITA KUMAR");
        Dashboard home = next(Dashboard.class);
        assertTrue(list.isFinishing());
        assertBalance(home, "999.00");
    }

    @Test
    public void failedRepliesCloseTheirDialogsAndKeepTheScreen() {
        Dashboard dashboard = login("9000000003", "retail123");
        MoneyTransferProfile profile = remitter(dashboard, REMITTER);
        // a beneficiary still waiting for its OTP
        call("AddnewBenficiary", "Tokenid", token(dashboard), "remitter_id", MoneyTransferProfile.remitterID,
                "Beneficiaryname", "Meena Singh", "Mobileno", "9811100000", "Account_no", "55500011122", "IFSC", "ICIC");
        // The beneficiary is added through the direct server call before these failures are
        // switched on, so the list has a row to resend for; each later action in the test hits one
        // of these four failing endpoints.
        server.failWith("AddnewBenficiary", 500);
        server.failWith("ResendVarifyotp", 500);
        server.failWith("Moneytrasfer", 500);
        server.failWith("Varifyotp", 500);

        click(profile, R.id.profile_add);
        Add_Beneficiary add = next(Add_Beneficiary.class);
        pickBank(add, 2);
        type(add, R.id.add_name, "Ravi Singh");
        type(add, R.id.add_mobile, "9811100001");
        type(add, R.id.add_account, "55500011133");
        click(add, R.id.add_submit);
        // A failed reply must close its progress dialog while the screen stays open.
        waitFor("the add's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());

        BeneficeryList list = beneficiaries(profile);
        // the OTP screen opens only once a code is sent
        row(list, "Meena Singh").findViewById(R.id.ben_resend_otp).performClick();
        waitFor("the resend's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.isFinishing());
        row(list, ACCOUNT).findViewById(R.id.verify).performClick();
        waitFor("the verify's reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.isFinishing());

        // Sending the delete's code is not among the failing calls, so the OTP screen opens;
        // submitting the code hits the failing Varifyotp, and the screen stays for another try.
        row(list, ACCOUNT).findViewById(R.id.ben_delete).performClick();
        ShadowLooper.idleMainLooper();
        answerYes("Are you sure?");
        Beneficiary_Otp otp = next(Beneficiary_Otp.class);
        enterOtp(otp, server.lastOtp(REMITTER));
        waitForToast("Internal Server Error");
        assertFalse(otp.isFinishing());
    }

    /** Types the six digits into the OTP boxes and submits them. */
    static void enterOtp(Activity otp, String code) {
        // Boxes are filled in this order, one character each, so code must hold at least six
        // characters or substring throws StringIndexOutOfBoundsException; characters past the
        // sixth are ignored.
        int[] boxes = {R.id.otp_edit1, R.id.otp_edit2, R.id.otp_edit3, R.id.otp_edit4, R.id.otp_edit5, R.id.otp_edit6};
        for (int i = 0; i < 6; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
        // The submit is a click on the animated layout, not on a button.
        click(otp, R.id.anim_layout);
    }
}
