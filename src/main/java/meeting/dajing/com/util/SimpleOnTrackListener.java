/*
 * Every callback body is empty, so any track answer a subclass does not override is silently
 * discarded; passing a plain instance ignores all results.
 */
package meeting.dajing.com.util;

import com.amap.api.track.OnTrackListener;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * No-op adapter for OnTrackListener. Subclasses override only the answer they wait for, e.g.
 * onAddTrackCallback after addTrack or onQueryTrackCallback after queryTerminalTrack.
 */
public class SimpleOnTrackListener implements OnTrackListener {
    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

    }
}
