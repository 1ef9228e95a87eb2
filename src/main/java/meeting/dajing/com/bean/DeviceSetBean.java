/*
 * Wraps one page of device play records: a DataPage with the paging counters and a list of
 * DevicePlayInfo items. Each item is read-only except for its selected flag.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 播放中/已播放的设备列表 (分页)
 */
public class DeviceSetBean {

    private DataPage page;
    /**
     * Nothing initializes this list, so it is null when absent, and callers must tell a missing
     * list apart from an empty one.
     */
    private List<DevicePlayInfo> items;

    public DataPage getPage() {
        return page;
    }

    public List<DevicePlayInfo> getItems() {
        return items;
    }

    public static class DevicePlayInfo {
        private String id;
        private String device;
        private String logo;
        private String title;
        private String content;
        private String time;
        /**
         * selected starts false and is the only field with a setter, so items can be marked one by
         * one while their loaded fields stay as received.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getDevice() {
            return device;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
