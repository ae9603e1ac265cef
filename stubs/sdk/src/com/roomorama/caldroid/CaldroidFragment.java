// Stand-in for Caldroid 3.0.1 (com.roomorama:caldroid). The served build is pre-AndroidX; jetified, its onDetach
// nulls Fragment.mChildFragmentManager and androidx fragment 1.6.2 then throws an NPE in performDetach.
// The app calls no Caldroid API, so only the base class is kept.
package com.roomorama.caldroid;

public class CaldroidFragment extends androidx.fragment.app.DialogFragment {
}
