/*
 * Models the inquire response with its own status flag and a DataBean holding terminal_id and pid.
 */
package meeting.dajing.com.bean;

/**
 * 巡查轨迹终端信息 (inquire), 不经过BaseBean
 */
public class InquireBean {

    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * terminal_id is a primitive long, so it stays 0 when absent instead of null, and a stored
         * 0 cannot be told apart from a missing value.
         */
        private long terminal_id;
        private String pid;

        public long getTerminal_id() {
            return terminal_id;
        }

        public String getPid() {
            return pid;
        }
    }
}
