/*
 * Holds one member's id, name, email, mobile number, user type, current balance and status as
 * strings fixed by the constructor. UserLitAdapter reads them through the getters.
 */
package ak.recharge.communication.model;

/**
 * One member row.
 */
public class Userlistmenu {
    private String id;
    private String name;
    private String email;
    private String mobile;
    private String usertype;
    private String currentbalnce;
    private String status;

    public Userlistmenu(String id, String name, String email, String mobile, String usertype,
                        String currentbalnce, String status) {
        // The constructor takes email before mobile; callers must keep that order, because both
        // are plain strings.
        this.id = id;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getCurrentbalnce() {
        return currentbalnce;
    }

    public String getStatus() {
        return status;
    }
}
