/*
 * Shows a searchable list of country codes with a letter index bar, and hands the tapped entry to
 * CountryCodeViewModel. initView binds the views and adapter, then the listeners, then gets the
 * view model, loads the codes and observes its LiveData; each emitted list replaces the adapter
 * items. Search input is debounced through searchHandler and searchRunnable. The bar maps a touch
 * to one of 27 letters and scrolls to the position the view model gives for it.
 */
package com.dornemex.jdy.star.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.adapter.CountryCodeAdapter;
import com.dornemex.jdy.star.model.CountryCodeBean;
import com.dornemex.jdy.star.ui.base.BaseActivity;
import com.dornemex.jdy.star.utils.KeyboardUtils;
import com.dornemex.jdy.star.viewmodel.CountryCodeViewModel;

import java.util.ArrayList;

@Route(path = "/main/countrycode")
public class CountryCodeActivity extends BaseActivity {
    private ListView countryListView;
    private ImageView indexBar;
    private EditText searchEditText;
    private ImageView clearButton;
    private View emptyView;

    private CountryCodeAdapter countryAdapter;
    private CountryCodeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initData() {
        KeyboardUtils.hideSoftKeyboard(this);
        setTitleText("选择国家和地区");
    }

    /**
     * Binds the views, the search box and the adapter. It must run before bindListListeners, which
     * uses indexBar and countryAdapter.
     */
    protected void bindCountryViews() {
        countryListView = findViewById(R.id.separate_lv_country);
        countryListView.setDividerHeight(0);
        countryListView.setDivider(null);
        indexBar = findViewById(R.id.separate_bar);
        searchEditText = findViewById(R.id.input_search_query);
        searchEditText.setHint("搜索");
        clearButton = findViewById(R.id.button_clear_search);
        emptyView = findViewById(R.id.empty_search);
        emptyView.setVisibility(View.GONE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the box holds text, so emptying it by hand or
                // through the button hides it again.
                String query = searchEditText.getText().toString();
                if (query != null && query.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing the pending run before posting a new one makes the filter fire once,
                // 350 ms after the last edit; typing four letters quickly gives one filter call,
                // not four.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 350);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, which hides this button and schedules a
                // filter with an empty query.
                searchEditText.setText("");
            }
        });

        countryAdapter = new CountryCodeAdapter(this);
        countryListView.setAdapter(countryAdapter);
    }

    protected void bindListListeners() {
        indexBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final float height = indexBar.getHeight();
                String letter;
                // Splits the bar into 27 equal bands, one per character of the index string: on a
                // 540 px bar, a touch at y = 100 gives 100 / 540 * 27 = 5, which is 'E'.
                int position = (int) (motionEvent.getY() / height / (1.0f / 27));
                // A finger dragged above or below the bar gives a band outside 0..26, so it is
                // clamped to '#' or 'Z' rather than indexing past the string.
                if (position < 0) {
                    letter = String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(0));
                    position = 0;
                } else if (position > 26) {
                    letter = String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(26));
                    position = 26;
                } else {
                    letter = String.valueOf("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(position));
                }

                // viewModel is set in observeCountries, which initView calls after bindListListeners,
                // so touches only arrive once it exists.
                int sectionPosition = viewModel.getPositionByLetter(letter);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        indexBar.setImageResource(R.drawable.country_code_don);
                        KeyboardUtils.hideSoftKeyboard(CountryCodeActivity.this);
                    // ACTION_DOWN has no break, so after swapping in the pressed image and hiding
                    // the keyboard it falls through and scrolls the list as a move does.
                    case MotionEvent.ACTION_MOVE:
                        countryListView.setSelection(sectionPosition);
                        break;
                    // Up, cancel and other actions restore the normal image without scrolling;
                    // returning true keeps the bar receiving the rest of the gesture.
                    default:
                        indexBar.setImageResource(R.drawable.country_code_normal);
                }
                return true;
            }
        });

        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter item at the tapped position is cast to CountryCodeBean and passed
                // with this activity to the view model, which decides what selection does.
                viewModel.selectCountryCode(CountryCodeActivity.this, (CountryCodeBean) countryAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs searchRunnable on the main looper, so it can read the EditText directly.
     */
    private Handler searchHandler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewModel != null && searchEditText != null) {
                viewModel.filterCountryCodes(searchEditText.getText().toString().trim());
            }
        }
    };

    @Override
    public void initView() {
        bindCountryViews();
        bindListListeners();

        observeCountries();
    }

    private void observeCountries() {
        viewModel = ViewModelProviders.of(this).get(CountryCodeViewModel.class);
        viewModel.loadCountryCodes(this);
        // With the activity as lifecycle owner, lists arrive only while it is active, and the
        // observer is dropped when it is destroyed.
        viewModel.getCountryCodesLiveData().observe(this, new Observer<ArrayList<CountryCodeBean>>() {
            @Override
            public void onChanged(ArrayList<CountryCodeBean> items) {
                countryAdapter.setItems(items);
            }
        });

    }
}
