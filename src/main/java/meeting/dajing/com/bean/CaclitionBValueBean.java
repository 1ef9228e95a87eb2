/*
 * Holds a list of doubles, created empty so it is not null at first, plus a txPower value.
 */
package meeting.dajing.com.bean;

import java.util.ArrayList;
import java.util.List;

public class CaclitionBValueBean {
    public List<Double> mDatas=new ArrayList<>();
    public double txPower;
}
