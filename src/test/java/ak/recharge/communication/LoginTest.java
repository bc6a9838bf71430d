package ak.recharge.communication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    @Test
    public void logsInWithMobileAndPassword() {
        Dashboard dashboard = login("9000000003", "retail123");
        waitFor("balance", () -> text(dashboard, R.id.main_balance).contains("1000"));
        assertEquals("Retailer", dashboard.getSharedPreferences("usertype", 0).getString("user", null));
    }
}
