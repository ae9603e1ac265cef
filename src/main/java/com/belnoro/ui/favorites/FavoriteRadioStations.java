/*
 * Lists favourite radio stations from DBHelper and, on a tap, records the station in the stations
 * table of RadioStationDatabase before opening RadioDetails. onCreateView sets up the RecyclerView
 * and then calls loadDataFromDB, which builds the adapter and its click handler. The handler
 * writes a row keyed by station name with the current time, hides the player if MainActivity
 * reports it shown, and sets Constant.isFromFav. onResume and setUserVisibleHint only re-bind the
 * list already loaded.
 */
package com.belnoro.ui.favorites;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.MainActivity;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteRadioStationsBinding;
import com.belnoro.ui.radio.RadioDetails;
import com.belnoro.ui.radio.adapter.RadioAdapter;
import com.belnoro.ui.radio.db.RadioStationDatabase;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteRadioStations extends BaseFragment {

    RecyclerView recyclerView;
    FragmentFavoriteRadioStationsBinding binding;
    View layout;
    LinearLayoutManager layoutManager;
    DBHelper dbHelper;
    RadioAdapter radioAdapter;
    ArrayList<RadioItems> arrayList_radio;
    TextView textView_empty;

    public static FavoriteRadioStations newInstance(){return new FavoriteRadioStations();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoriteRadioStationsBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        layoutManager = new LinearLayoutManager(getActivity()); // vertical
        arrayList_radio = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        textView_empty = binding.noData;

        recyclerView = binding.favoriteRadios;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        loadDataFromDB();

        return layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadDataFromDB(){
        arrayList_radio = dbHelper.getFavRadio();
        radioAdapter = new RadioAdapter(getActivity(), arrayList_radio, getNativeAdsForList());
        radioAdapter.setOnItemClickListener(new RadioAdapter.RadioOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The bundle carries both isFromFav and fromFav set to true, the fixed category
                // name Favorites, and the tapped station's big image and stream URL under the keys
                // thumb and streaming.
                Bundle bundle = new Bundle();
                bundle.putString("categoryName", "Favorites");
                bundle.putInt("position", position);
                bundle.putString("thumb", arrayList_radio.get(position).getImageBig());
                bundle.putString("streaming", arrayList_radio.get(position).getStreaming());
                bundle.putBoolean("isFromFav", true);
                bundle.putBoolean("fromFav", true);

                // This local dbHelper is an SQLiteDatabase opened for writing and shadows the
                // DBHelper field inside this method; it is closed again after the write.
                SQLiteDatabase dbHelper = new RadioStationDatabase(getActivity()).getWritableDatabase();

                // Current timestamp
                long currentTimestamp = System.currentTimeMillis();

                String name = arrayList_radio.get(position).getUserName();
                String category = arrayList_radio.get(position).getCName();
                String streamingUrl = arrayList_radio.get(position).getStreaming();
                String imageUrl = arrayList_radio.get(position).getImageBig();

                // Data to be inserted or updated
                ContentValues values = new ContentValues();
                // position is the adapter position of the tap, and timestamp is read at the moment
                // of the tap, so tapping a station again gives its row a newer timestamp.
                values.put("position", position);
                values.put("name", name);
                values.put("category", category);
                values.put("streaming_url", streamingUrl);
                values.put("image_url", imageUrl);
                values.put("timestamp", currentTimestamp);

                // Search for the station by name
                Cursor cursor = dbHelper.rawQuery(
                        "SELECT * FROM stations WHERE name = ?",
                        new String[]{name});

                // Check if the station exists
                if (cursor.getCount() > 0) {
                    // Station exists, update the existing entry
                    dbHelper.update("stations", values, "name = ?", new String[]{name});
                } else {
                    // Station does not exist, insert a new entry
                    dbHelper.insert("stations", null, values);
                }

                // Close the cursor and database
                cursor.close();
                // The cursor is closed before the database. A second tap on the same name takes
                // the update branch, so tapping station X twice rewrites the rows named X with the
                // second tap's time instead of inserting another row.
                dbHelper.close();

                LogAll("streaming url: " + arrayList_radio.get(position).getStreaming());

                // When MainActivity.showedPlayer is true the radio player is hidden first; only
                // then does RadioDetails replace this screen and the favourites flag get set.
                if (MainActivity.showedPlayer){
                    HideRadioPlayer();
                }
                FragmentReplace(RadioDetails.class, bundle, true, true);
                Constant.isFromFav = true;
            }
        });
        recyclerView.setAdapter(radioAdapter);
        // With an empty favourites list the no-data label is shown, otherwise it is hidden.
        if (arrayList_radio.size()==0){
            textView_empty.setVisibility(View.VISIBLE);
        } else {
            textView_empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        // No database query happens here; the refresh re-binds arrayList_radio exactly as
        // loadDataFromDB left it.
        if (radioAdapter !=null && arrayList_radio.size()>0){
            radioAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can be called before onCreateView, while radioAdapter is still null,
        // which the null check covers before arrayList_radio is read.
        if (isVisibleToUser && radioAdapter != null && arrayList_radio.size()>0) {
            radioAdapter.notifyDataSetChanged();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
