package jalretec.dajing.com.bean;

/**
 * Event carrying a mode and a list position, both public and mutable.
 */
public class SuggestMessageLimitEvent{
    public int mode;
    public int position;

    public SuggestMessageLimitEvent(int mode, int position) {
        this.mode = mode;
        this.position = position;
    }
}
