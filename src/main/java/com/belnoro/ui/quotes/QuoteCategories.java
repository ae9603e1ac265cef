/*
 * Shows the quote categories as a two-column grid built from a string-array resource, and routes
 * taps either to the quotes of one category or to ringtone screens. onCreateView inflates the
 * view, wires the header and builds the item list. It shuffles the list when the shared
 * Constant.shouldShuffleQuotes flag is set, then hands it to the adapter with native ads and the
 * shared ringtone category list. The adapter reports taps through four callbacks, each of which
 * replaces this fragment and logs an analytics event, while later native ads arrive through an
 * activity-scoped AdsViewModel.
 */
package com.belnoro.ui.quotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.AdsViewModel;
import com.belnoro.R;
import com.belnoro.base.BaseFragment;
import com.belnoro.databinding.FragmentQuoteCategoriesBinding;
import com.belnoro.ui.quotes.adapter.QuoteCategoriesAdapter;
import com.belnoro.ui.quotes.items.QuoteCategoriesItem;
import com.belnoro.ui.ringtones.RingtoneCategories;
import com.belnoro.ui.ringtones.RingtoneCategoryDetails;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;

public class QuoteCategories extends BaseFragment {
    View layout;
    RecyclerView quotes_rv;
    GridLayoutManager gridLayoutManager;
    FragmentQuoteCategoriesBinding binding;
    ArrayList<RingtoneCategoriesItem> arrayList_ring = new ArrayList<>();
    /**
     * Next id for a created category item; it is never reset, so if the view is rebuilt on the
     * same fragment instance with 10 categories, the second list gets ids 10 to 19.
     */
    int currentId = 0;
    public static QuoteCategories newInstance() {
        QuoteCategories fragment = new QuoteCategories();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuoteCategoriesBinding.inflate(inflater, container, false);
        layout = binding.getRoot();
        binding.header.headerBurgerButton.setVisibility(View.VISIBLE);
        binding.header.headerBurgerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
                AnalyticsCall1("Quotes screen:kliknut menu sa strane");
            }
        });

        binding.header.headerText.setText(R.string.quotes);

        binding.header.headerBackButton.setVisibility(View.VISIBLE);
        binding.header.headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();

                AnalyticsCall1("Quotes screen:kliknut back");
            }
        });

        hideMainFooter("quotecat");

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // These positions take the full row width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every other position spans one of the two columns, so positions 0 and 1 share a
                // row, 2 fills a row alone, 3 and 4 share the next, and 5 fills one alone.
                return (position == 2 || position == 5 || position == 8 || position == 15) ? 2 : 1;
            }
        });

        quotes_rv = binding.quotesRv;
        quotes_rv.setHasFixedSize(true);
        quotes_rv.setLayoutManager(gridLayoutManager);
        // Ids are assigned here in resource order, before any shuffle, so each id stays attached
        // to its category name after reordering.
        ArrayList<QuoteCategoriesItem> quoteItemList = createQuoteItemsFromResourceArray(R.array.quote_categories);

        // The flag is cleared after one shuffle, so later view creations keep resource order until
        // other code sets it again.
        if(Constant.shouldShuffleQuotes) {
            Collections.shuffle(quoteItemList);
            Constant.shouldShuffleQuotes = false;
        }
        QuoteCategoriesAdapter quoteCategoriesAdapter = new QuoteCategoriesAdapter(
                getActivity(),
                quoteItemList,
                getNativeAdsForList(),
                Constant.arrayList_ringtoneCategories,
                isPremium()
        );
        quoteCategoriesAdapter.setOnItemClickListener(new QuoteCategoriesAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, String categoryName) {
                Bundle bundle = new Bundle();
                bundle.putString("quoteCatName", categoryName);
                // Quotes uses this lower-cased first word as the name of its quote and author
                // array resources, so for example "Love Quotes" becomes "love".
                bundle.putString("quoteCatNameFiltered", filterString(categoryName.toLowerCase()));
                // The id is read from the same, possibly shuffled, list the adapter was given, not
                // from a resource index.
                bundle.putString("quoteCatId", quoteItemList.get(position).getId());
                FragmentReplace(Quotes.class, bundle, true, false);
                AnalyticsCall1("Quotes screen:kliknuta kategorija za quotes:" + quoteItemList.get(position).getQuoteCatName());
            }

            @Override
            public void onPremiumClick() {
                premiumDialog();
                AnalyticsCall1("Quotes screen:kliknut premium button");
            }

            @Override
            public void onCategoryClick(int position) {
                Bundle bundle = new Bundle();
                // Position indexes the shared Constant.arrayList_ringtoneCategories list, the same
                // list the adapter received, and its id, name, item count and large image go to
                // the details screen as strings.
                bundle.putString("categoryID", Constant.arrayList_ringtoneCategories.get(position).getId());
                bundle.putString("categoryName", Constant.arrayList_ringtoneCategories.get(position).getName());
                bundle.putString("categoryItemCount", Constant.arrayList_ringtoneCategories.get(position).getItem_count());
                bundle.putString("categoryThumbnail", Constant.arrayList_ringtoneCategories.get(position).getImageBig());

                FragmentReplace(RingtoneCategoryDetails.class, bundle, true, false);
                AnalyticsCall1("Quotes screen:kliknut " + Constant.arrayList_ringtoneCategories.get(position).getName() + " ringtones");
            }

            @Override
            public void onSeeMoreClick() {
                FragmentReplace(RingtoneCategories.class, null, true, false);
                AnalyticsCall1("Quotes screen:kliknut ringtones see more");
            }
        });
        quotes_rv.setAdapter(quoteCategoriesAdapter);

        AdsViewModel adsViewModel = new ViewModelProvider(requireActivity()).get(AdsViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed; for
        // premium users the adapter keeps only what it got at construction.
        adsViewModel.getNativeAds().observe(getViewLifecycleOwner(), ads -> {
            if (!isPremium() && quoteCategoriesAdapter != null) {
                quoteCategoriesAdapter.setNativeAds(ads);
            }
        });

        return layout;
    }

    private ArrayList<QuoteCategoriesItem> createQuoteItemsFromResourceArray(int resourceId) {
        ArrayList<QuoteCategoriesItem> quoteItems = new ArrayList<>();
        String[] quotes = getResources().getStringArray(resourceId);

        for (String catName : quotes) {
            QuoteCategoriesItem item = new QuoteCategoriesItem(String.valueOf(currentId), catName, null);
            quoteItems.add(item);
            currentId++; // Increment ID for each new item
        }

        return quoteItems;
    }
    /**
     * Returns the first whitespace-separated token: "love quotes" gives "love" and an empty string
     * gives an empty string, while a leading space makes the first token empty, so " love" also
     * gives an empty string.
     */
    public static String filterString(String input) {
        String[] splitInput = input.split("\\s+");
        if (splitInput.length >= 1) {
            return splitInput[0];
        } else {
            return "";
        }
    }

}
