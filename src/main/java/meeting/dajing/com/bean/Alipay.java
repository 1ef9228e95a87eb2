package meeting.dajing.com.bean;

/**
 * 支付宝支付参数 (aliPay, zhifubaoPay)
 */
public class Alipay {
}
