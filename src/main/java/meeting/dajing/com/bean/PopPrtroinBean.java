/*
 * Holds a status flag and a list of people entries with logo, name and address, all read-only.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 巡查弹窗里的人 (不经过BaseBean)
 */
public class PopPrtroinBean {

    /**
     * Primitive boolean: false whether unset or set false, so the two cannot be told apart.
     */
    private boolean status;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String name;
        private String address;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
