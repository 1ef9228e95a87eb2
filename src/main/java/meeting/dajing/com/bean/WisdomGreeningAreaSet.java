/*
 * Holds one settings record of 23 fields, 11 booleans and 12 ints, covering start and stop
 * watering limits, water times, and fertilization and pesticide options, with exactly one setter
 * and one getter for each field. Setters store the argument unchanged and getters return it, with
 * no validation and no field derived from another, so calls may come in any order. A new instance
 * has every flag false and every number 0 until its setter runs.
 */
package meeting.dajing.com.bean;

public class WisdomGreeningAreaSet {
    //人员接受所有区域
    public boolean acceptAllAreaSet;

    /**
     * These fields have no access modifier, so outside meeting.dajing.com.bean they are reachable
     * only through the accessors below. Each max or min flag sits beside a _value int of the same
     * name, but nothing links them, so a value stays stored while its flag is false.
     */
    boolean startwater_temperature_max;
    boolean startwater_temperature_min;
    /**
     * As with every int here, 0 is also what an unset instance holds, so reading 0 back does not
     * show whether the setter ever ran.
     */
    int startwater_temperature_max_value;
    int startwater_temperature_min_value;
    /**
     * No check keeps the start below the end or inside any range; setting start 20 and end 6
     * stores exactly 20 and 6.
     */
    int watertime_start; //开始时间
    int watertime_end; //结束时间

    /**
     * The stop-watering limits copy the start block's flag and value layout, and again the max and
     * min values are not checked against each other, so a max below the min is stored as given.
     */
    boolean stopwater_temperature_max;
    boolean stopwater_temperature_min;
    int stopwater_temperature_max_value;
    int stopwater_temperature_min_value;

    /**
     * Fertilization has a window (this flag plus start and end), an hours count beside
     * beforewatering_hours_stop_fertilization, and rightawayfertilization; all three flags are
     * independent, so any mix, including all true, can be stored.
     */
    boolean fertilization_time; //延时施肥时间
    int fertilization_time_start; //开始时间
    int fertilization_time_end; //结束时间
    boolean beforewatering_hours_stop_fertilization; //浇水前时间施肥
    /**
     * A plain int with no sign check, so a count such as -2 is kept as -2.
     */
    int beforewatering_stop_fertilization_hours;
    boolean rightawayfertilization;//浇水时自动施肥

    /**
     * The pesticide block repeats the fertilization block field for field, so changing one layout
     * means editing the fields, setters and getters of both to keep them matching.
     */
    boolean pesticide_time; //延时喷药时间
    int pesticide_time_start; //开始时间
    int pesticide_time_end; //结束时间
    boolean beforewatering_hours_stop_pesticide; //浇水前时间喷药
    int beforewatering_stop_pesticide_hours;
    boolean rightawaypesticide;//浇水时自动喷药

    /**
     * Each setter assigns its parameter to the field of the same name and returns void, so calls
     * cannot be chained.
     */
    public void setAcceptAllAreaSet(boolean acceptAllAreaSet) {
        this.acceptAllAreaSet = acceptAllAreaSet;
    }

    public void setStartwater_temperature_max(boolean startwater_temperature_max) {
        this.startwater_temperature_max = startwater_temperature_max;
    }

    public void setStartwater_temperature_min(boolean startwater_temperature_min) {
        this.startwater_temperature_min = startwater_temperature_min;
    }

    public void setStartwater_temperature_max_value(int startwater_temperature_max_value) {
        this.startwater_temperature_max_value = startwater_temperature_max_value;
    }

    public void setStartwater_temperature_min_value(int startwater_temperature_min_value) {
        this.startwater_temperature_min_value = startwater_temperature_min_value;
    }

    public void setWatertime_start(int watertime_start) {
        this.watertime_start = watertime_start;
    }

    public void setWatertime_end(int watertime_end) {
        this.watertime_end = watertime_end;
    }

    public void setStopwater_temperature_max(boolean stopwater_temperature_max) {
        this.stopwater_temperature_max = stopwater_temperature_max;
    }

    public void setStopwater_temperature_min(boolean stopwater_temperature_min) {
        this.stopwater_temperature_min = stopwater_temperature_min;
    }

    public void setStopwater_temperature_max_value(int stopwater_temperature_max_value) {
        this.stopwater_temperature_max_value = stopwater_temperature_max_value;
    }

    public void setStopwater_temperature_min_value(int stopwater_temperature_min_value) {
        this.stopwater_temperature_min_value = stopwater_temperature_min_value;
    }

    public void setFertilization_time(boolean fertilization_time) {
        this.fertilization_time = fertilization_time;
    }

    public void setFertilization_time_start(int fertilization_time_start) {
        this.fertilization_time_start = fertilization_time_start;
    }

    public void setFertilization_time_end(int fertilization_time_end) {
        this.fertilization_time_end = fertilization_time_end;
    }

    public void setBeforewatering_hours_stop_fertilization(boolean beforewatering_hours_stop_fertilization) {
        this.beforewatering_hours_stop_fertilization = beforewatering_hours_stop_fertilization;
    }

    public void setBeforewatering_stop_fertilization_hours(int beforewatering_stop_fertilization_hours) {
        this.beforewatering_stop_fertilization_hours = beforewatering_stop_fertilization_hours;
    }

    public void setRightawayfertilization(boolean rightawayfertilization) {
        this.rightawayfertilization = rightawayfertilization;
    }

    public void setPesticide_time(boolean pesticide_time) {
        this.pesticide_time = pesticide_time;
    }

    public void setPesticide_time_start(int pesticide_time_start) {
        this.pesticide_time_start = pesticide_time_start;
    }

    public void setPesticide_time_end(int pesticide_time_end) {
        this.pesticide_time_end = pesticide_time_end;
    }

    public void setBeforewatering_hours_stop_pesticide(boolean beforewatering_hours_stop_pesticide) {
        this.beforewatering_hours_stop_pesticide = beforewatering_hours_stop_pesticide;
    }

    public void setBeforewatering_stop_pesticide_hours(int beforewatering_stop_pesticide_hours) {
        this.beforewatering_stop_pesticide_hours = beforewatering_stop_pesticide_hours;
    }

    public void setRightawaypesticide(boolean rightawaypesticide) {
        this.rightawaypesticide = rightawaypesticide;
    }

    /**
     * Boolean fields are read with an is prefix and int fields with get, the JavaBeans pattern by
     * which a property such as startwater_temperature_max is found from
     * isStartwater_temperature_max.
     */
    public boolean isAcceptAllAreaSet() {
        return acceptAllAreaSet;
    }

    public boolean isStartwater_temperature_max() {
        return startwater_temperature_max;
    }

    public boolean isStartwater_temperature_min() {
        return startwater_temperature_min;
    }

    public int getStartwater_temperature_max_value() {
        return startwater_temperature_max_value;
    }

    public int getStartwater_temperature_min_value() {
        return startwater_temperature_min_value;
    }

    public int getWatertime_start() {
        return watertime_start;
    }

    public int getWatertime_end() {
        return watertime_end;
    }

    public boolean isStopwater_temperature_max() {
        return stopwater_temperature_max;
    }

    public boolean isStopwater_temperature_min() {
        return stopwater_temperature_min;
    }

    public int getStopwater_temperature_max_value() {
        return stopwater_temperature_max_value;
    }

    public int getStopwater_temperature_min_value() {
        return stopwater_temperature_min_value;
    }

    public boolean isFertilization_time() {
        return fertilization_time;
    }

    public int getFertilization_time_start() {
        return fertilization_time_start;
    }

    public int getFertilization_time_end() {
        return fertilization_time_end;
    }

    public boolean isBeforewatering_hours_stop_fertilization() {
        return beforewatering_hours_stop_fertilization;
    }

    public int getBeforewatering_stop_fertilization_hours() {
        return beforewatering_stop_fertilization_hours;
    }

    public boolean isRightawayfertilization() {
        return rightawayfertilization;
    }

    public boolean isPesticide_time() {
        return pesticide_time;
    }

    public int getPesticide_time_start() {
        return pesticide_time_start;
    }

    public int getPesticide_time_end() {
        return pesticide_time_end;
    }

    public boolean isBeforewatering_hours_stop_pesticide() {
        return beforewatering_hours_stop_pesticide;
    }

    public int getBeforewatering_stop_pesticide_hours() {
        return beforewatering_stop_pesticide_hours;
    }

    public boolean isRightawaypesticide() {
        return rightawaypesticide;
    }
}
