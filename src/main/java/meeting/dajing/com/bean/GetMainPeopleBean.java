/*
 * Mutable holder pairing a name and a list of ApplyPeopleDataBean entries with two boolean flags,
 * isOpenSecond and isRightSelected. Both flags are primitives, so a new instance reports false for
 * each until set.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class GetMainPeopleBean {

        private boolean isOpenSecond;
        private boolean isRightSelected;

        public boolean isOpenSecond() {
            return isOpenSecond;
        }

        public void setOpenSecond(boolean openSecond) {
            isOpenSecond = openSecond;
        }

        public boolean isRightSelected() {
            return isRightSelected;
        }

        public void setRightSelected(boolean rightSelected) {
            isRightSelected = rightSelected;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list reference itself, so changes made through it alter this bean; it
         * is null until setList is called.
         */
        public List<ApplyPeopleDataBean> getList() {
            return list;
        }

        public void setList(List<ApplyPeopleDataBean> list) {
            this.list = list;
        }

        private List<ApplyPeopleDataBean> list;

    }
