/*
 * Fills a horizontal strip with thirty numbered cells labelled 1 to 30. The sixth cell is
 * highlighted with white text on a red shape and a different data text colour. Each holder records
 * its views' original colours and background when it is created, and binding restores them for
 * every other position, so a recycled holder that was highlighted returns to normal.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meeting.dajing.com.R;

public class WisdomWaterChangeItemRcAdapter extends RecyclerView.Adapter<WisdomWaterChangeItemRcAdapter.WisdomWaterChangeItemViewHolder> {
    private Context mContext;
    public WisdomWaterChangeItemRcAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public WisdomWaterChangeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wisdom_water_change, parent, false);
        WisdomWaterChangeItemViewHolder wisdomGreeningAreaViewHolder = new WisdomWaterChangeItemViewHolder(view);
        return wisdomGreeningAreaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WisdomWaterChangeItemViewHolder holder, int position) {
        // Labels are one-based: position 0 shows "1" and position 29 shows "30".
        holder.number_tv.setText(""+(position+1));
        // Position 5 is the cell labelled "6" and is the only one given the highlight.
        if (position==5){
            holder.number_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.number_tv.setBackgroundResource(R.drawable.wisdom_water_change_rc_red_shape);
            holder.water_data_tv.setTextColor(mContext.getResources().getColor(R.color.font_color_nine));
        } else {
            // Restoring the saved defaults undoes any highlight a recycled holder still carries
            // from position 5.
            holder.number_tv.setTextColor(holder.defaultNumberColors);
            ViewCompat.setBackground(holder.number_tv, holder.defaultNumberBackground);
            holder.water_data_tv.setTextColor(holder.defaultDataColors);
        }



    }


    @Override
    public int getItemCount() {
        // Fixed count of thirty cells, so labels run from 1 to 30.
        return 30;
    }
    class WisdomWaterChangeItemViewHolder extends RecyclerView.ViewHolder {
        TextView number_tv;
        View line;
        TextView water_data_tv;
        ColorStateList defaultNumberColors;
        Drawable defaultNumberBackground;
        ColorStateList defaultDataColors;
        public WisdomWaterChangeItemViewHolder(View itemView) {
            super(itemView);
            number_tv=itemView.findViewById(R.id.number_tv);
            water_data_tv=itemView.findViewById(R.id.water_data_tv);
            line=itemView.findViewById(R.id.line);
            // Captured in the constructor, before any bind, so these hold the layout's own styling
            // and never a highlight.
            defaultNumberColors=number_tv.getTextColors();
            defaultNumberBackground=number_tv.getBackground();
            defaultDataColors=water_data_tv.getTextColors();

        }
    }
}
