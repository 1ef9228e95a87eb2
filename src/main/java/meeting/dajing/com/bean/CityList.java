/*
 * Wraps a list of Citys that stays null until setRegions runs; toString prints it through the
 * list's own toString, so an unset list prints as null.
 */
package meeting.dajing.com.bean;

import java.util.List;

public class CityList {

    private List<Citys> regions;

    public CityList() {

    }

    public List<Citys> getRegions() {
        return regions;
    }

    public void setRegions(List<Citys> regions) {
        this.regions = regions;
    }

    @Override
    public String toString() {
        return "CityList{" +
                "regions=" + regions +
                '}';
    }
}
