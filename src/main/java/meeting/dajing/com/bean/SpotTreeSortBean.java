/*
 * Holds three int keys for a spot: its order value, its building index and the floor within that
 * building. All three read 0 until set, and the class defines no comparison of its own.
 */
package meeting.dajing.com.bean;

public class SpotTreeSortBean {

    private  int spotOrderby;

    private  int index ;//建筑index索引

    /**
     * Floor number as an int; an unset value reads 0, the same as a real floor 0.
     */
    private   int spotGradle;//建筑 哪一层

    public void setSpotOrderby(int spotOrderby) {
        this.spotOrderby = spotOrderby;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSpotGradle(int spotGradle) {
        this.spotGradle = spotGradle;
    }

    public int getSpotOrderby() {
        return spotOrderby;
    }

    public int getIndex() {
        return index;
    }

    public int getSpotGradle() {
        return spotGradle;
    }

}
