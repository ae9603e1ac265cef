/*
 * Shows the user's favourite quotes in a vertical list read from DBHelper when the view is
 * created. onCreateView wires the binding, layout manager and RecyclerView first, because
 * loadDataFromDB then attaches the adapter to that RecyclerView and toggles the empty label. A tap
 * opens EditQuote with the tapped quote's text and sets the shared Constant.isFromFav flag.
 * onResume only re-binds the list already held and does not query the database again.
 */
package com.belnoro.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentFavoriteQuotesBinding;
import com.belnoro.ui.quotes.EditQuote;
import com.belnoro.ui.quotes.adapter.QuoteAdapter;
import com.belnoro.ui.quotes.items.QuoteItem;
import com.belnoro.utils.Constant;
import com.belnoro.utils.DBHelper;

import java.util.ArrayList;

public class FavoriteQuotes extends BaseFragment {

    RecyclerView quotes_rv;
    FragmentFavoriteQuotesBinding binding;
    View layout;
    DBHelper dbHelper;
    ArrayList<QuoteItem> arrayList_quote;
    QuoteAdapter quoteAdapter;
    LinearLayoutManager linearLayoutManager;
    String cat_name, filtered_cat_name;
    String cat_id = "";
    TextView textView_empty;
    int currentId = 0;
    int arrayResourceId;

    public static FavoriteQuotes newInstance(){return new FavoriteQuotes();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoriteQuotesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        arrayList_quote = new ArrayList<>();
        dbHelper = new DBHelper(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity()); // vertical
        textView_empty = binding.noData;
        quotes_rv = binding.quotesRv;
        quotes_rv.setHasFixedSize(true);
        quotes_rv.setLayoutManager(linearLayoutManager);

        loadDataFromDB();

        return layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadDataFromDB(){
        // The list reference is replaced here, so the empty list made in onCreateView is dropped,
        // and the click listener below reads whichever list this call returned.
        arrayList_quote = dbHelper.getFavQuotes();
        quoteAdapter = new QuoteAdapter(getActivity(), arrayList_quote, getNativeAdsForList(), true);
        quoteAdapter.setOnItemClickListener(new QuoteAdapter.ClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The adapter's click position is used directly as an index into arrayList_quote,
                // and only the quote text travels to EditQuote under quoteText, with fromFav set
                // to true.
                bundle.putString("quoteText", arrayList_quote.get(position).getQuote());
                bundle.putBoolean("fromFav", true);
                FragmentReplace(EditQuote.class, bundle, true, true);
                Constant.isFromFav = true;
            }
        });
        quotes_rv.setAdapter(quoteAdapter);

        // The no-data label is shown only when the query returned an empty list; with one or more
        // quotes it is hidden.
        if (arrayList_quote.size()==0){
            textView_empty.setVisibility(View.VISIBLE);
        } else {
            textView_empty.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        // Skips the refresh when the adapter is not built yet or the list is empty; an empty list
        // stays empty here because nothing reloads it from DBHelper.
        if (quoteAdapter != null && arrayList_quote.size()>0){
            quoteAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

}
