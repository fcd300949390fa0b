/*
 * Holds a fragment with its tag and title in public mutable fields.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentInfo {
    public Fragment fragment;
    public String tag;
    public String title;
}
