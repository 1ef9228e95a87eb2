/*
 * Single-method callback that receives a keyboard flag plus three integer measurements.
 */
package meeting.dajing.com.util;

public interface OnKeyboardChangedListener {

    void onChange(boolean onKeyboard, int areaX, int areaY, int navigation);
}
