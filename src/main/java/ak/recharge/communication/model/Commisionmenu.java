/*
 * Holds one commission entry's id, commission value, operator name and type, margin type and image
 * as strings, all fixed by the constructor.
 */
package ak.recharge.communication.model;

/**
 * One commission slab row.
 */
public class Commisionmenu {
    private String id;
    private String commiion;
    private String opname;
    private String optype;
    private String marjintype;
    private String image;

    public Commisionmenu(String id, String commiion, String opname, String optype,
                         String marjintype, String image) {
        this.id = id;
        // Kept as text, with no parsing or range check.
        this.commiion = commiion;
        this.opname = opname;
        this.optype = optype;
        this.marjintype = marjintype;
        this.image = image;
    }

    public String getCommiion() {
        return commiion;
    }

    public String getOpname() {
        return opname;
    }

    public String getOptype() {
        return optype;
    }

    public String getMarjintype() {
        return marjintype;
    }

    public String getImage() {
        return image;
    }
}
