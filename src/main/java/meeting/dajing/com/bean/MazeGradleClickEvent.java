/*
 * Event carrying one int index, public and set by the constructor.
 */
package meeting.dajing.com.bean;

public class MazeGradleClickEvent {

        public int index;

        public MazeGradleClickEvent(int index) {
            this.index = index;
        }
}
