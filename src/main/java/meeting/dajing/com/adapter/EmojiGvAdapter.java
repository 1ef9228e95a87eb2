/*
 * Fills one page of the emoji grid. Each cell is a TextView showing one string from the page
 * array, except the last cell, which shows the emoji_delected image instead of text. Views are
 * reused through a holder kept in the view tag. Every bind resets the cell's size and margins
 * according to its position.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import meeting.dajing.com.R;
import meeting.dajing.com.util.Util;

public class EmojiGvAdapter extends BaseAdapter {

    private String[] mEmojis;
    private Context mContext;

    public EmojiGvAdapter(Context context, String[] eachPageEmojis) {
        mContext = context;
        mEmojis = eachPageEmojis;
    }

    private static class ViewHolder {
        private TextView emojiTv;
    }

    @Override
    public int getCount() {
        return mEmojis == null ? 0 : mEmojis.length;
    }

    @Override
    public String getItem(int position) {
        // A null array yields an empty string; an index past the end throws, as any array access
        // would.
        return mEmojis == null ? "" : mEmojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_emoji, null);
            holder.emojiTv = convertView.findViewById(R.id.tv_emoji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last entry, which EmojiVpAdapter fills with "del", is drawn as a 25 by 15 dp image
        // with a 20 dp top margin; its string is not set as text.
        if (position == mEmojis.length - 1) {
            holder.emojiTv.setBackgroundResource(R.mipmap.emoji_delected);
            // The cast requires the emoji TextView's parent in item_emoji to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            layoutParams.height = Util.dp2px(mContext, 15);
            layoutParams.width = Util.dp2px(mContext, 25);
            int margin = Util.dp2px(mContext, 12);
            layoutParams.setMargins(margin, Util.dp2px(mContext, 20), margin, 0);
            holder.emojiTv.setLayoutParams(layoutParams);
        } else if (position >= 14) {
            holder.emojiTv.setText(getItem(position));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            layoutParams.height = Util.dp2px(mContext, 35);
            layoutParams.width = Util.dp2px(mContext, 35);
            int margin = Util.dp2px(mContext, 12);
            layoutParams.setMargins(margin, margin, margin, 0);
            holder.emojiTv.setLayoutParams(layoutParams);
        } else {
            holder.emojiTv.setText(getItem(position));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            layoutParams.height = Util.dp2px(mContext, 35);
            layoutParams.width = Util.dp2px(mContext, 35);
            int margin = Util.dp2px(mContext, 12);
            layoutParams.setMargins(margin, margin, margin, margin);
            holder.emojiTv.setLayoutParams(layoutParams);
        }
        return convertView;
    }
}
