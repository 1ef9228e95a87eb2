package meeting.dajing.com.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的常用地点
 */
public class UserSaveBean extends DataSupport {
}
