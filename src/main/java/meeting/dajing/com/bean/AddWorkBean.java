package meeting.dajing.com.bean;

/**
 * 新建工作组的结果 (AddWorkGroup)
 */
public class AddWorkBean {
}
