/*
 * Holds a contact-list response: the ERROR, STATUSCODE and MESSAGE status strings and a list of
 * contact entries. Each entry gives a company name, support id, phone, web detail, office address,
 * hangout id and image. Both levels are plain mutable holders, and values pass through the setters
 * and getters unchanged, with no checks.
 */
package ak.recharge.communication.pojo;

import java.util.List;

public class ContactPojo
{

    /**
     * ERROR : null
     * STATUSCODE : 00
     * MESSAGE : Contact List Loaded...
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * This matches the Details key by name, with its capital D. It is null until set, so callers
     * must treat an absent list and an empty list as separate cases.
     */
    private List<DetailsBean> Details;

    public String getERROR ()
    {
        return ERROR;
    }

    public void setERROR (String ERROR)
    {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE ()
    {
        return STATUSCODE;
    }

    public void setSTATUSCODE (String STATUSCODE)
    {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    /**
     * One contact entry. Field case is mixed: CompanyName, HangoutId and Image are capitalised and
     * the rest are lower case, while every getter uses bean style. Under name-based binding, the
     * JSON keys must follow the field spelling, not the getter names.
     */
    public static class DetailsBean {
        private String CompanyName;
        private String supportId;
        private String phon;
        private String webdetail;
        private String officeAddress;
        private String HangoutId;
        private String Image;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getSupportId() {
            return supportId;
        }

        public void setSupportId(String supportId) {
            this.supportId = supportId;
        }

        public String getPhon() {
            return phon;
        }

        public void setPhon(String phon) {
            this.phon = phon;
        }

        public String getWebdetail() {
            return webdetail;
        }

        public void setWebdetail(String webdetail) {
            this.webdetail = webdetail;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getHangoutId() {
            return HangoutId;
        }

        public void setHangoutId(String HangoutId) {
            this.HangoutId = HangoutId;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }
    }
}
