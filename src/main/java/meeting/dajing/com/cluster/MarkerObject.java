/*
 * Payload attached to a map marker, built in one of two forms. The inspector form stores user info
 * and copies a play map. The comment form stores a CommentBean. Both forms set type to 1, and
 * pageType tells them apart: 0 for the inspector form, 1 for the comment form.
 */
package meeting.dajing.com.cluster;

import java.util.HashMap;
import java.util.Map;

import meeting.dajing.com.bean.CommentBean;
import meeting.dajing.com.bean.GetInspectorListBean;

/**
 * 地图marker所携带的数据
 */

public class MarkerObject
{
    public Object pingFenInfo;
    public int type = 0;
    public int id;
    public int pageType = 0;
    public CommentBean mCommentBean = new CommentBean();
    public Map<String, Object> playMap = new HashMap<>();
    public GetInspectorListBean.DataBean.InfoBean userInfo = new GetInspectorListBean.DataBean.InfoBean();

    public MarkerObject(int id, Map<String, Object> mPlayMap, GetInspectorListBean.DataBean.InfoBean Info)
    {
        this.id = id;
        this.userInfo = Info;//用户信息
        // Copies the entries into this object's own map, so later changes to the caller's map do
        // not show here, though the values themselves are shared.
        this.playMap.putAll(mPlayMap);
        this.type = 1;
    }

    public MarkerObject(int id, CommentBean mComment)
    {
        this.id = id;
        // pingFenInfo and mCommentBean point to the same CommentBean, one typed as Object and one
        // as CommentBean.
        pingFenInfo = mComment;
        mCommentBean = mComment;
        this.type = 1;
        this.pageType = 1;
    }
}
