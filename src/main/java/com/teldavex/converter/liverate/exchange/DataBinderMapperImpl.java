/*
 * Picks the binding class to build for an inflated layout and answers the reverse lookups.
 * getDataBinder turns a resource layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and then constructs
 * the matching binding. getLayoutId maps a tag string back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString maps a variable id to its name through
 * InnerBrLookup. All three tables are static, filled once in static initializers and only read
 * afterwards, so the tag strings in getDataBinder and InnerLayoutIdLookup must stay identical.
 */
package com.teldavex.converter.liverate.exchange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldavex.converter.liverate.exchange.databinding.ActivityAddCryptoCurrenciesBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ActivityChooseCurrencyBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ActivityCryptoCurrencyBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ActivityLandingPageBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ActivitySplashScreenBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ChooseCurrencyListItemBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.CryptoCurrenciesListItemBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.CryptoCurrencyListItemBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.CurrencyDetailListItemBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.FragmentCryptoCurrencyBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.FragmentCurrencyBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.HeaderNavigationDrawerBindingImpl;
import com.teldavex.converter.liverate.exchange.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 13 and must stay positive, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats only values above 0 as known layouts.
   */
  private static final int LAYOUT_ACTIVITYADDCRYPTOCURRENCIES = 1;

  private static final int LAYOUT_ACTIVITYCHOOSECURRENCY = 2;

  private static final int LAYOUT_ACTIVITYCRYPTOCURRENCY = 3;

  private static final int LAYOUT_ACTIVITYLANDINGPAGE = 4;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 5;

  private static final int LAYOUT_CHOOSECURRENCYLISTITEM = 6;

  private static final int LAYOUT_CRYPTOCURRENCIESLISTITEM = 7;

  private static final int LAYOUT_CRYPTOCURRENCYLISTITEM = 8;

  private static final int LAYOUT_CURRENCYDETAILLISTITEM = 9;

  private static final int LAYOUT_FRAGMENTCRYPTOCURRENCY = 10;

  private static final int LAYOUT_FRAGMENTCURRENCY = 11;

  private static final int LAYOUT_HEADERNAVIGATIONDRAWER = 12;

  private static final int LAYOUT_TOOLBAR = 13;

  /**
   * Sized for the 13 layouts that have bindings. The R.layout fields are non-final ints, which
   * Java does not accept as switch case labels, so this table translates them into the constant
   * labels the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Any layout left out of this block is never matched by getDataBinder, even if a binding class
    // exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.activity_add_crypto_currencies, LAYOUT_ACTIVITYADDCRYPTOCURRENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.activity_choose_currency, LAYOUT_ACTIVITYCHOOSECURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.activity_crypto_currency, LAYOUT_ACTIVITYCRYPTOCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.activity_landing_page, LAYOUT_ACTIVITYLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.choose_currency_list_item, LAYOUT_CHOOSECURRENCYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.crypto_currencies_list_item, LAYOUT_CRYPTOCURRENCIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.crypto_currency_list_item, LAYOUT_CRYPTOCURRENCYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.currency_detail_list_item, LAYOUT_CURRENCYDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.fragment_crypto_currency, LAYOUT_FRAGMENTCRYPTOCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.fragment_currency, LAYOUT_FRAGMENTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.header_navigation_drawer, LAYOUT_HEADERNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldavex.converter.liverate.exchange.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted id gives 0 here. For example, R.layout.crypto_app_widget is not in the table, so
    // the call skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws instead of returning null, so callers do
      // not get a silent miss for a view that should have a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCRYPTOCURRENCIES: {
          // The tag must equal this exact string. A view from activity_add_crypto_currencies
          // tagged "layout/activity_add_crypto_currencies_0" yields
          // ActivityAddCryptoCurrenciesBindingImpl, and any other non-null tag throws
          // IllegalArgumentException.
          if ("layout/activity_add_crypto_currencies_0".equals(tag)) {
            return new ActivityAddCryptoCurrenciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_crypto_currencies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECURRENCY: {
          if ("layout/activity_choose_currency_0".equals(tag)) {
            return new ActivityChooseCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCRYPTOCURRENCY: {
          if ("layout/activity_crypto_currency_0".equals(tag)) {
            return new ActivityCryptoCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crypto_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDINGPAGE: {
          if ("layout/activity_landing_page_0".equals(tag)) {
            return new ActivityLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSECURRENCYLISTITEM: {
          if ("layout/choose_currency_list_item_0".equals(tag)) {
            return new ChooseCurrencyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_currency_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CRYPTOCURRENCIESLISTITEM: {
          if ("layout/crypto_currencies_list_item_0".equals(tag)) {
            return new CryptoCurrenciesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crypto_currencies_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CRYPTOCURRENCYLISTITEM: {
          if ("layout/crypto_currency_list_item_0".equals(tag)) {
            return new CryptoCurrencyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crypto_currency_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENCYDETAILLISTITEM: {
          if ("layout/currency_detail_list_item_0".equals(tag)) {
            return new CurrencyDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for currency_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCRYPTOCURRENCY: {
          if ("layout/fragment_crypto_currency_0".equals(tag)) {
            return new FragmentCryptoCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crypto_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENCY: {
          if ("layout/fragment_currency_0".equals(tag)) {
            return new FragmentCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNAVIGATIONDRAWER: {
          if ("layout/header_navigation_drawer_0".equals(tag)) {
            return new HeaderNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_navigation_drawer is invalid. Received: " + tag);
        }
        // Every case follows the same pattern, so a new layout needs a constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a matching tag in InnerLayoutIdLookup.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early on a null or empty array so the views[0] read below cannot fail with an index
    // or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag still throws for any listed layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a listed id with a tagged first view also ends at the return
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. Checking it before unboxing avoids a
    // NullPointerException. For example, "layout/toolbar_0" gives R.layout.toolbar, while
    // "layout/other_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency mapper added below, which is the androidx base
    // adapters mapper, returned alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, InnerBrLookup is initialized on its first use, so its table is built
   * only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. It is also initialized lazily, on
   * the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys must match the strings compared in getDataBinder character for character. If one side
      // changes and the other does not, getLayoutId returns an id whose view then fails the tag
      // check.
      sKeys.put("layout/activity_add_crypto_currencies_0", com.teldavex.converter.liverate.exchange.R.layout.activity_add_crypto_currencies);
      sKeys.put("layout/activity_choose_currency_0", com.teldavex.converter.liverate.exchange.R.layout.activity_choose_currency);
      sKeys.put("layout/activity_crypto_currency_0", com.teldavex.converter.liverate.exchange.R.layout.activity_crypto_currency);
      sKeys.put("layout/activity_landing_page_0", com.teldavex.converter.liverate.exchange.R.layout.activity_landing_page);
      sKeys.put("layout/activity_splash_screen_0", com.teldavex.converter.liverate.exchange.R.layout.activity_splash_screen);
      sKeys.put("layout/choose_currency_list_item_0", com.teldavex.converter.liverate.exchange.R.layout.choose_currency_list_item);
      sKeys.put("layout/crypto_currencies_list_item_0", com.teldavex.converter.liverate.exchange.R.layout.crypto_currencies_list_item);
      sKeys.put("layout/crypto_currency_list_item_0", com.teldavex.converter.liverate.exchange.R.layout.crypto_currency_list_item);
      sKeys.put("layout/currency_detail_list_item_0", com.teldavex.converter.liverate.exchange.R.layout.currency_detail_list_item);
      sKeys.put("layout/fragment_crypto_currency_0", com.teldavex.converter.liverate.exchange.R.layout.fragment_crypto_currency);
      sKeys.put("layout/fragment_currency_0", com.teldavex.converter.liverate.exchange.R.layout.fragment_currency);
      sKeys.put("layout/header_navigation_drawer_0", com.teldavex.converter.liverate.exchange.R.layout.header_navigation_drawer);
      sKeys.put("layout/toolbar_0", com.teldavex.converter.liverate.exchange.R.layout.toolbar);
    }
  }
}
