/*
 * Only a holder for the nested ListBean, which holds a name, a logo and a thumbnail; the outer
 * class has no fields of its own.
 */
package meeting.dajing.com.bean;

/**
 * 讲解点布局里的一组选项
 */
public class LaytObj {

    public static class ListBean {
        private String name;
        private String logo;
        private String thumbnail;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
