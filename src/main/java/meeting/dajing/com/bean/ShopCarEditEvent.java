/*
 * Carries one BigDecimal total, allPrice, which may be null; no rounding is applied.
 */
package meeting.dajing.com.bean;

import java.math.BigDecimal;

/**
 * 购物车里的编辑状态
 */
public class ShopCarEditEvent {
    public BigDecimal allPrice;

    public ShopCarEditEvent(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }
}
