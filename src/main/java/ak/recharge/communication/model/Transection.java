/*
 * Holds one transaction's opening and closing balances, credit and debit amounts, transaction id,
 * date and type as strings fixed by the constructor. TransactionReport builds one of these per
 * REPORTBean in this same argument order.
 */
package ak.recharge.communication.model;

/**
 * One transaction report row.
 */
public class Transection {
    private String opbancle;
    private String closebalnce;
    private String creditammount;
    private String debitammount;
    private String txd_id;
    private String date;
    private String type;

    public Transection(String opbancle, String closebalnce, String creditammount,
                       String debitammount, String txd_id, String date, String type) {
        // Values are kept as the server sent them, without numeric parsing, so any arithmetic on
        // balances must convert them first.
        this.opbancle = opbancle;
        this.closebalnce = closebalnce;
        this.creditammount = creditammount;
        this.debitammount = debitammount;
        this.txd_id = txd_id;
        this.date = date;
        this.type = type;
    }

    public String getOpbancle() {
        return opbancle;
    }

    public String getClosebalnce() {
        return closebalnce;
    }

    public String getCreditammount() {
        return creditammount;
    }

    public String getDebitammount() {
        return debitammount;
    }

    public String getTxd_id() {
        return txd_id;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
