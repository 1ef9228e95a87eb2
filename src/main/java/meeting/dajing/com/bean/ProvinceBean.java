/*
 * Holds a three-level address tree where each level has a name and, except the last, a list of its
 * children; the nested types mirror that nesting, with AreaBean as the leaf.
 */
package meeting.dajing.com.bean;

import java.util.List;

/**
 * 省 > 市 > 区 地址树 (getcountriesAddressList)
 */
public class ProvinceBean {

    private String name;
    private List<CityBean> list;

    public String getName() {
        return name;
    }

    public List<CityBean> getList() {
        return list;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> list;

        public String getName() {
            return name;
        }

        public List<AreaBean> getList() {
            return list;
        }

        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
