/*
 * Carries only a primitive status flag, which reads false when unset.
 */
package meeting.dajing.com.bean;

/**
 * 评分结果 (不经过BaseBean)
 */
public class ScoreBean {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
