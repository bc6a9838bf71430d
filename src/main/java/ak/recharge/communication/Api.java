/*
 * Builds lazily cached Retrofit clients for two base URLs. Each URL joins constants held in other
 * classes with the host that host() reads from the classpath resource api.properties. Both clients
 * use Gson and deliver callbacks on the main thread.
 */
package ak.recharge.communication;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the app's two services: the recharge portal (getClint) and the plan/offer API (getRoffer).
 * The host comes from the setting "server" in api.properties.
 */
public class Api {

    /**
     * Each client is created on its first request and reused afterwards, so host() is read only
     * once per client and later changes to api.properties go unseen until the process restarts.
     */
    private static ApiInterface clint, roffer;

    public static ApiInterface getClint() {
        if (clint == null) {
            clint = create(Add_User.htt + host() + ComplaintReport.app);
        }
        return clint;
    }

    public static ApiInterface getRoffer() {
        if (roffer == null) {
            roffer = create(Add_User.htt + host() + "/" + Add_Beneficiary.plan + Credit.web);
        }
        return roffer;
    }

    /**
     * Posting callbacks through a main-looper Handler runs every onResponse and onFailure on the
     * UI thread, which lets callers touch views directly.
     */
    private static ApiInterface create(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(ApiInterface.class);
    }

    public static String host() {
        Properties properties = new Properties();
        // If the resource is absent, getResourceAsStream returns null and load fails. The catch
        // swallows that, so the property set stays empty and the getProperty default,
        // ComplaintReport.ur, is returned.
        try (InputStream in = Api.class.getClassLoader().getResourceAsStream("api.properties")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties.getProperty("server", ComplaintReport.ur);
    }
}
