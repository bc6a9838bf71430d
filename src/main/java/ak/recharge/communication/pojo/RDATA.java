/*
 * Holds the plan lists of one Operatorplan reply. Gson fills each list from its own category key
 * with elements of the matching Plan subclass. All eight element classes share Plan's fields and
 * differ only in type. The getters return the lists themselves as ArrayList.
 */
package ak.recharge.communication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Plan lists by category. A category missing from the reply stays null.
 */
public class RDATA {
    @SerializedName("FULLTT")
    @Expose
    private ArrayList<FULLTT> fulltt = null;

    @SerializedName("TOPUP")
    @Expose
    private ArrayList<TOPUP> topup = null;

    /**
     * The key 3G4G starts with a digit, so the field name differs from it and only SerializedName
     * links the two.
     */
    @SerializedName("3G4G")
    @Expose
    private ArrayList<_3G4G> threeG4G = null;

    @SerializedName("RATECUTTER")
    @Expose
    private ArrayList<RATECUTTER> ratecutter = null;

    @SerializedName("SMS")
    @Expose
    private ArrayList<SM> sms = null;

    /**
     * The key is matched exactly as Romaing, including that spelling.
     */
    @SerializedName("Romaing")
    @Expose
    private ArrayList<Romaing> romaing = null;

    @SerializedName("COMBO")
    @Expose
    private ArrayList<COMBO> combo = null;

    @SerializedName("FRC")
    @Expose
    private ArrayList<FRC> frc = null;

    public ArrayList<FULLTT> getFULLTT() {
        return fulltt;
    }

    public ArrayList<TOPUP> getTOPUP() {
        return topup;
    }

    public ArrayList<_3G4G> get3G4G() {
        return threeG4G;
    }

    public ArrayList<RATECUTTER> getRATECUTTER() {
        return ratecutter;
    }

    public ArrayList<SM> getSMS() {
        return sms;
    }

    public ArrayList<Romaing> getRomaing() {
        return romaing;
    }

    public ArrayList<COMBO> getCOMBO() {
        return combo;
    }

    public ArrayList<FRC> getFRC() {
        return frc;
    }
}
