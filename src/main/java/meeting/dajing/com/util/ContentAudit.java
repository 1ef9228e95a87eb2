/*
 * Only wraps the nested AliCheckContentBean type, which declares no fields.
 */
package meeting.dajing.com.util;

/**
 * 内容审核（阿里云），接口 v1/Alliyun 返回的每一项解析为 AliCheckContentBean
 */
public class ContentAudit {

    public static class AliCheckContentBean {
    }
}
