/*
 * Event carrying one boolean, isAuto, fixed at construction and left public.
 */
package meeting.dajing.com.bean;

public class IsAutoUploadRrecordLineEvent {
        public boolean isAuto;

        public IsAutoUploadRrecordLineEvent(boolean isAuto) {
            this.isAuto = isAuto;
        }
}
