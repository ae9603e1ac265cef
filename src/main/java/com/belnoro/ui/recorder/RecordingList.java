/*
 * Lists the files in the app's external Recording folder, newest first, and opens RecordingDetails
 * with the tapped row's index as the "position" argument. The folder is read and sorted on each
 * view creation. Playback inside the list adapter follows the fragment lifecycle: paused in
 * onPause, resumed in onResume and released when the view is destroyed.
 */
package com.belnoro.ui.recorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentRecordingListBinding;
import com.belnoro.ui.recorder.adapter.RecordingListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class RecordingList extends BaseFragment {

    View layout;
    FragmentRecordingListBinding binding;
    RecyclerView recyclerView;
    RecordingListAdapter recordingListAdapter;
    File[] allFiles;
    public RecordingList() {

    }

    public static RecordingList newInstance() {
        return new RecordingList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecordingListBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });
        binding.header.headerText.setText(R.string.recorder);
        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        recyclerView = binding.recordingList;

        // getExternalFilesDir returns a directory private to this app on external storage.
        String path = getActivity().getExternalFilesDir("/Recording/").getAbsolutePath();
        File directory = new File(path);
        allFiles = directory.listFiles();
        hideMainFooter("rec");

        try {
            // Sorts by last-modified time, descending: for times 1000 and 2000, compare returns
            // Long.compare(2000, 1000) > 0, placing the 2000 file first. Any exception while
            // sorting is swallowed, leaving the listing order.
            Arrays.sort(allFiles, new Comparator<File>() {
                @Override
                public int compare(File file, File t1) {
                    long lastModified1 = file.lastModified();
                    long lastModified2 = t1.lastModified();
                    return Long.compare(lastModified2, lastModified1);
                }
            });
        } catch (Throwable t) {
        }

        recordingListAdapter = new RecordingListAdapter(getActivity(), allFiles);
        recordingListAdapter.setOnItemClickListener(new RecordingListAdapter.RecordingOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle args = new Bundle();
                // Only the index is passed; RecordingDetails uses it as its starting page and
                // playback index.
                args.putInt("position", position);
                FragmentReplace(com.belnoro.ui.recorder.RecordingDetails.class, args, true, false);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recordingListAdapter);
        // An empty folder shows the no-data view while the list stays attached with zero rows.
        if (allFiles.length == 0) {
            binding.noData.setVisibility(View.VISIBLE);
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recordingListAdapter != null) {
            // Releasing here ties the adapter's player to the view's lifetime rather than the
            // fragment's.
            recordingListAdapter.releaseMediaPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recordingListAdapter != null) {
            recordingListAdapter.resumeMediaPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordingListAdapter != null) {
            recordingListAdapter.pauseMediaPlayer();
        }
    }
}
