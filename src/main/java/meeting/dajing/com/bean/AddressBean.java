/*
 * A five-level address tree, each level holding its code, its name and a list of the next level
 * down. The fields are filled by a parser, and a missing child list reads as null.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 可申请的地址树 省>市>县>镇>村 (GetApplicationAddress, GetAddress), 不经过BaseBean
 */
public class AddressBean {

    private List<provinceBean> data;

    public List<provinceBean> getData() {
        return data;
    }

    public static class provinceBean {
        private String code;
        private String name;
        private List<cityBean> list;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<cityBean> getList() {
            return list;
        }
    }

    /**
     * Same shape as provinceBean, one level down; its list holds the counties.
     */
    public static class cityBean {
        private String code;
        private String name;
        private List<countyBean> list;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<countyBean> getList() {
            return list;
        }
    }

    public static class countyBean {
        private String code;
        private String name;
        private List<townBean> list;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<townBean> getList() {
            return list;
        }
    }

    /**
     * Unlike the upper levels, town and village entries have setters, so their code and name can
     * be changed after parsing.
     */
    public static class townBean {
        private String code;
        private String name;
        private List<villageBean> list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<villageBean> getList() {
            return list;
        }
    }

    /**
     * The leaf level, with no child list.
     */
    public static class villageBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
