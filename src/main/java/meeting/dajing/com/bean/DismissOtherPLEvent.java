package meeting.dajing.com.bean;

/**
 * Description： 是否关闭其他周边弹框  介绍  评论  周边  公告
 */
public class DismissOtherPLEvent {
    public int position;
    /**
     * The false initializer is always overwritten, because the two-argument constructor is the
     * only way to build this event.
     */
    public boolean isOpening = false;

    public DismissOtherPLEvent(int position, boolean isOpening) {
        this.position = position;
        this.isOpening = isOpening;
    }
}
