package meeting.dajing.com.bean;

/**
 * 三级地址
 */
public class MessageThreeAddressBean {
}
