/*
 * Gson reads the AboutUs JSON reply into this type. The status keys come from ResponsePojo, and
 * Details becomes a list of DetailsBean items, each holding three strings that are read back
 * through plain getters.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AboutUs reply. Details is null, not empty, when the key is missing.
 */
public class AboutUsPojo extends ResponsePojo {
    @SerializedName("Details")
    @Expose
    private List<DetailsBean> details = null;

    /**
     * Returns the field itself, not a copy, so callers should check it for null before iterating.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {
        @SerializedName("CompanyName")
        @Expose
        private String companyName;

        @SerializedName("Aboutus")
        @Expose
        private String aboutus;

        @SerializedName("Logo")
        @Expose
        private String logo;

        public String getCompanyName() {
            return companyName;
        }

        public String getAboutus() {
            return aboutus;
        }

        public String getLogo() {
            return logo;
        }
    }
}
