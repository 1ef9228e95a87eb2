package meeting.dajing.com.bean;

/**
 * 交通价格
 */
public class TransportPricesBean {
}
