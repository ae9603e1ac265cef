/*
 * Lists the quotes of one category, chosen by the filtered category name passed in the fragment
 * arguments. onCreateView reads the arguments and wires the header. It then resolves two string
 * arrays by name, the quotes and a parallel author array with an "_author" suffix, pairs them into
 * items and gives them to a linear-list adapter with native ads. Tapping a quote opens EditQuote
 * with its text, and later native ad emissions from the activity-scoped AdsViewModel are pushed
 * into the adapter.
 */
package com.belnoro.ui.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AdsViewModel;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentQuotesBinding;
import com.belnoro.ui.quotes.adapter.QuoteAdapter;
import com.belnoro.ui.quotes.items.QuoteItem;

import java.util.ArrayList;

public class Quotes extends BaseFragment {
    View layout;
    RecyclerView quotes_rv;
    LinearLayoutManager linearLayoutManager;
    FragmentQuotesBinding binding;
    /**
     * Set from arguments written by QuoteCategories; filtered_cat_name is the lower-cased first
     * word of the category name and selects the resources.
     */
    String cat_name, filtered_cat_name, cat_id = "";
    int arrayResourceId, arrayResourceAuthor;
    int currentId = 0;
    public static Quotes newInstance() {
        Quotes fragment = new Quotes();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuotesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();

        Bundle bundle = getArguments();
        // Without arguments the names stay null and cat_id keeps its empty default; with arguments
        // cat_id takes whatever the bundle holds, which is null when the key is missing.
        if (bundle != null) {
            cat_name = bundle.getString("quoteCatName");
            filtered_cat_name = bundle.getString("quoteCatNameFiltered");
            cat_id = bundle.getString("quoteCatId");
        }

        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1("Quotes screen:kliknut menu sa strane");
            }
        });

        binding.header.headerText.setText(cat_name);

        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();

                AnalyticsCall1("Quotes screen:kliknut back");
            }
        });

        hideMainFooter("quotecatdetails");

        linearLayoutManager = new LinearLayoutManager(getActivity());



        quotes_rv = binding.quotesRv;
        quotes_rv.setHasFixedSize(true);
        quotes_rv.setLayoutManager(linearLayoutManager);

        // getIdentifier returns 0 when no array of that name exists, which makes getStringArray
        // throw below, so the screen shows an empty list.
        arrayResourceId = getResources().getIdentifier(filtered_cat_name, "array", getActivity().getPackageName());
        arrayResourceAuthor = getResources().getIdentifier(filtered_cat_name + "_author", "array", getActivity().getPackageName());

        ArrayList<QuoteItem> quoteItemList = createQuoteItemsFromResourceArray(arrayResourceId, arrayResourceAuthor);

        QuoteAdapter quoteAdapter = new QuoteAdapter(
                getActivity(),
                quoteItemList,
                getNativeAdsForList(),
                filtered_cat_name
        );
        quoteAdapter.setOnItemClickListener(new QuoteAdapter.ClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Only the quote text is passed on; the author and id are not.
                bundle.putString("quoteText", quoteItemList.get(position).getQuote());
                FragmentReplace(EditQuote.class, bundle, true, false);
            }
        });
        quotes_rv.setAdapter(quoteAdapter);

        AdsViewModel adsViewModel = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);
        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), ads -> {
            // No premium check is made here, unlike the category grid, so every emission reaches
            // the adapter.
            if (quoteAdapter != null) {
                quoteAdapter.setNativeAds(ads);
            }
        });

        AnalyticsCall1("Quotes screen:quotes screen otvoren");

        return layout;
    }

    private ArrayList<QuoteItem> createQuoteItemsFromResourceArray(int arrayResourceId, int authorResourceId) {
        try {
        ArrayList<QuoteItem> quoteItems = new ArrayList<>();
        String[] quotes = getResources().getStringArray(arrayResourceId);
        String[] authors = getResources().getStringArray(authorResourceId);

        // Quotes and authors are paired by index, so extra entries in the longer array are
        // dropped: 12 quotes and 10 authors give 10 items.
        int count = Math.min(quotes.length, authors.length);

        for (int i = 0; i < count; i++) {
            // Each item carries the display category name, not the filtered one, and its id
            // continues from the field value, which persists across view creations.
            QuoteItem item = new QuoteItem(String.valueOf(currentId), quotes[i], null, cat_name, authors[i]);
            quoteItems.add(item);
            currentId++;
        }

        return quoteItems;
        } catch (Throwable throwable) { //handles edge case where quote category is not defined in res
            return new ArrayList<>(); //return empty list to not crash
        }
    }

}
