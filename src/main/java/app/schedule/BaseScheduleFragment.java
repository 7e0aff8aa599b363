/*
 * Fragment base adding isReady: true only while attached to an activity.
 */
package app.schedule;

import androidx.fragment.app.Fragment;

public class BaseScheduleFragment extends Fragment {
    public boolean isReady() {
        return getActivity() != null && isAdded();
    }
}
