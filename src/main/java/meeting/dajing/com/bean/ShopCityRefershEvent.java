/*
 * Carries three ints, selectedIndex, sales and price, in constructor order; none is range-checked,
 * so any value passes.
 */
package meeting.dajing.com.bean;

/**
 * 设置购物城数据刷新
 */
public class ShopCityRefershEvent {
    public int selectedIndex;
    public int sales;
    public int price;

    public ShopCityRefershEvent(int selectedIndex,int sales,int price) {
        this.selectedIndex = selectedIndex;
        this.sales = sales;
        this.price = price;
    }
}
