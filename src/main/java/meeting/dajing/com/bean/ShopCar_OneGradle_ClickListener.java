/*
 * Implementers have shopCarClickListener called with a boolean checked state.
 */
package meeting.dajing.com.bean;

public interface ShopCar_OneGradle_ClickListener {
    /**
     * 监听是否全选
     * @param isChecked
     */
    void shopCarClickListener(boolean isChecked);
}
