/*
 * Plain data holder for a reply that lists telecom circles: Error, Status and MESSAGE strings plus
 * a list of CircleListBean entries, each with an id, a name and a code. It has only getters and
 * setters and no logic.
 */
package ak.recharge.communication.pojo;

import java.util.List;

public class CircleListPojo {

    private String Error;
    private String Status;
    private String MESSAGE;
    /**
     * May be null when never set; callers iterating it should check first.
     */
    private List<CircleListBean> CircleList;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<CircleListBean> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<CircleListBean> CircleList) {
        this.CircleList = CircleList;
    }

    /**
     * Declares only a three-argument constructor, so the class has no no-argument constructor and
     * code creating one must supply the id, name and code.
     */
    public static class CircleListBean {

        private String Id;
        private String CircleName;
        private String CircleCode;

        public CircleListBean(String id, String circleName, String circleCode) {
            Id = id;
            CircleName = circleName;
            CircleCode = circleCode;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCircleName() {
            return CircleName;
        }

        public void setCircleName(String CircleName) {
            this.CircleName = CircleName;
        }

        public String getCircleCode() {
            return CircleCode;
        }

        public void setCircleCode(String CircleCode) {
            this.CircleCode = CircleCode;
        }
    }
}
