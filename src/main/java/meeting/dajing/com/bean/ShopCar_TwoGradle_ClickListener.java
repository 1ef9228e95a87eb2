/*
 * Implementers receive a boolean edit-mode flag through setEditShopCarListener.
 */
package meeting.dajing.com.bean;

public interface ShopCar_TwoGradle_ClickListener {
    /**
     *  是否进入编辑模式
     */
    void setEditShopCarListener(boolean booleanEditShop);
}
